/*
 * Holds the interface text as a static table of strings, with one row per language and one column
 * per message key, plus fixed version, author, e-mail and website fields. A single static
 * languageIndex, shared by every caller, picks the row that getMessage reads. setLanguage changes
 * that index only for values that name a row. getVersionLabel and getAboutText build their text
 * from messages in the current language plus the fixed fields, so their output changes as soon as
 * the language changes.
 */
package config;

/**
 * Class Messages: stores texts in English, Portuguese and Esperanto
 * 
 */
public final class Messages
{
    // Language names: English, Portuguese and Esperanto 
    public final static String []languageNames = {
        "English",  /* 0 */
        "Português",/* 1 */
        "Esperanto" /* 2 */
    };

    // Language code currently used by the application
    // 0=English, 1=portuguese, 2=esperanto.
    private static int languageIndex = 0;
    
    // Version number
    private static String version = "1.8";
    
    // Author's name and e-mail
    private static String authorName = "Jane Doe"; 
    /**
     * Read only through getEmail, whose one caller in this class is getAboutText; the value is the
     * same in every language.
     */
    private static String authorEmail = "author@mail.example";
    
    // Game's website
    private static String websiteUrl = "http://www.sudoku-author.example/sudoku";
    
    // Defines the messages (50 slots per language; unused slots are null)
    private static String [][]messages = {
        // English
        {
            "Sudoku Game and Solver",    /* 0 */
            "You may start playing the game.", /* 1 */
            "Are you sure you want quit the current game?", /* 2 */
            "Confirmation", /* 3 */
            "Create your game and click on the Save button to start playing it.", /* 4 */
            "Congratulations! You have found the Solution!",  /* 5 */
            "Are you sure you want to see the solution?", /* 6 */
            "Solution Found", /* 7 */
            "Solution NOT Found", /* 8 */
            "Only digits between 1 and 9 inclusive are accepted",  /* 9 */
            "Position", /* 10 */
            "is fixed.", /* 11 */
            "Sucessfully inserted", /* 12 */
            "at", /* 13 */
            "Not possible to insert",/* 14 */
            "at position", /* 15 */
            "New Game",  /* 16 */
            "OK",  /* 17 */
            "Random Game (computer sets the initial values)",  /* 18 */
            "Custom Game (you set the initial values)",  /* 19 */
            "Choose the type of game you would like to start:", /* 20 */
            "New Game",  /* 21 */
            "Create New Game", /* 22 */
            "See Solution",  /* 23 */
            "Find Solution",  /* 24 */
            "About...",  /* 25 */
            "About the Author", /* 26 */
            "Save",  /* 27 */
            "Start Game Created",  /* 28 */
            "Cancel", /* 29 */
            "Cancel",  /* 30 */
            "Close", /* 31 */
            "Language Changed", /* 32 */
            "About the Author", /* 33 */
            "Rio de Janeiro, Brazil", /* 34 */
            null, /* 35 */
            "Version", /* 36 */
            "Click to visit the website", /* 37 */

            // Difficulty Levels:
            "Easy", /* 38 */
            "Medium", /* 39 */
            "Hard", /* 40 */
            "Very Hard", /* 41 */
            null, null, null, null, null, null, null, null /* 42 - 49 */
        },
        
        // Portuguese
        {
            "Sudoku Jogo e Solucionador", /* 0 */
            "Pode começar a jogar.",  /* 1 */
            "Tem certeza que deseja abandonar o jogo atual?", /* 2 */
            "Confirmação", /* 3 */
            "Crie seu jogo e clique no botão Salvar para começar a jogá-lo.", /* 4 */
            "Parabéns! Você encontrou a solução!",  /* 5 */
            "Tem certeza que deseja ver a solução?", /* 6 */
            "Solução Encontrada", /* 7 */
            "Solução NÃO Encontrada", /* 8 */
            "Apenas dígitos entre 1 e 9 inclusive são aceitos", /* 9 */
            "Posição", /* 10 */
            "já está fixada.",   /* 11 */
            "Inseriu com sucesso", /* 12 */
            "em", /* 13 */
            "Não é possível inserir",   /* 14  */
            "na posição", /* 15 */
            "Novo Jogo", /* 16 */
            "OK", /* 17 */
            "Jogo Aleatório (o computador fixa os valores iniciais)",  /* 18 */
            "Jogo Customizado (você fixa os valores iniciais)",  /* 19 */
            "Escolha o tipo de jogo que deseja começar:", /* 20 */
            "Novo Jogo", /* 21 */
            "Criar Novo Jogo", /* 22 */
            "Ver Solução",  /* 23 */
            "Encontra uma Solução para o Jogo Atual",  /* 24 */
            "Sobre...",  /* 25 */
            "Sobre a autora", /* 26 */
            "Salvar", /* 27 */
            "Iniciar jogo criado", /* 28 */
            "Cancelar", /* 29 */
            "Cancelar", /* 30 */
            "Fechar",  /* 31 */
            "Idioma Alterado",  /* 32 */
            "Sobre a Autora",   /* 33 */
            "Rio de Janeiro, Brasil", /* 34 */
            null,         /* 35 */
            "Versão",  /* 36 */
            "Clique para visitar o website", /* 37 */
            
            // Difficulty Levels:
            "Fácil", /* 38 */
            "Médio", /* 39 */
            "Difícil", /* 40 */
            "Muito Difícil",  /* 41 */
            null, null, null, null, null, null, null, null /* 42 - 49 */
        },

        // Esperanto
        {
            "Sudoku Ludo kaj Solvilo", /* 0 */
            "Vi povas komenci ludi.", /* 1 */
            "Ĉu vi certas ke vi deziras forlasi la aktualan ludon?", /* 2 */
            "Jesado", /* 3 */
            "Kreu vian ludon kaj klaku en la butono Savi por komenci ludi ĝin.", /* 4 */
            "Gratulon! Vi trovis la solvon!", /* 5 */
            "Cu vi certas ke vi deziras vidi la solvon?", /* 6 */
            "Trovita Solvon", /* 7 */
            "NE Trovita Solvo", /* 8 */
            "Nur numeroj inter 1 kaj 9 inkluzive estas akceptataj.", /* 9 */
            "Pozicio", /* 10 */
            "estas fiksita.", /* 11 */
            "Enmetita sukcese.", /* 12 */
            "en la", /* 13 */
            "Ne eblas enmeti", /* 14 */
            "en la pozicio", /* 15 */
            "Nova Ludo", /* 16 */
            "Certe", /* 17 */
            "Aleatora Ludo (la komputilo fiksas la komencajn valorojn)", /* 18 */
            "Personigita Ludo (vi fiksas la komencajn valorojn)", /* 19 */
            "Elekto la tipon de ludo ke vi deziras komenci:", /* 20 */
            "Nova Ludo", /* 21 */
            "Krei Novan Ludon", /* 22 */
            "Vidi Solvon", /* 23 */
            "Trovi Solvon", /* 24 */
            "Pri...", /* 25 */
            "Pri la aütoro", /* 26 */
            "Savi", /* 27 */
            "Komence Kreitan Ludon", /* 28 */
            "Nuligi", /* 29 */
            "Nuligi", /* 30 */
            "Fermi", /* 31 */
            "Idiomo Ŝanĝita", /* 32 */
            "Pri la aütoro", /* 33 */
            "Rio de Janeiro, Brazilo", /* 34 */
            null, /* 35 */
            "Versio", /* 36 */
            "Klaku por viziti la paĝaron", /* 37 */
            
            // Difficulty Levels
            "Facila", /* 38 */
            "Meza", /* 39 */
            "Malfacila"   /* 40 */,
            "Tre Malfacila", /* 41 */
            null, null, null, null, null, null, null, null /* 42 - 49 */
        }
    };

    /**
     * Gets message given its key.
     * 
     * @param key
     *        Message key.
     * 
     * @return String (the message, according to the current language).
     */
    public static String getMessage(int key)
    {
        // Looks up the row for the current language, then the column for the key, with no bounds
        // check on key. A key outside 0 to 49 throws ArrayIndexOutOfBoundsException. Keys 35 and
        // 42 to 49 return null, so callers must not use them as text. Example: with languageIndex
        // 1 and key 36 the result is "Versão".
        return messages[languageIndex][key];
    }

    /**
     * Sets the language of the application.
     * 
     * @param langIndex
     *        Index into languageNames: 0=English, 1=Portuguese, etc.
     */
    public static void setLanguage(int langIndex)
    {
        // Checks against languageNames.length, which is 3, so the valid range is 0 to 2. The
        // messages table has a row for each of these indexes. An index such as -1 or 3 is ignored,
        // and the current language stays as it was.
        if (langIndex >= 0 && langIndex < languageNames.length) {
            languageIndex = langIndex;
        }
    }
    
    /**
     * Gets the language code used by this application for language messages.
     * 
     * @return int
     */
    public static int getLanguage()
    {
        // The value is always a valid index into both languageNames and messages, because
        // setLanguage is the only method that changes it and it checks the range.
        return languageIndex;
    }
    
    /**
     * Gets the version label for the Game, per language.
     * 
     * @return String (version label)
     */
    public static String getVersionLabel() 
    {
        // Joins the translated label at key 36, a single space and the version field. Example: in
        // English the result is "Version " followed by the version, and in Esperanto it is "Versio
        // " followed by the version.
        return getMessage(36) + " " + version;
    }

    /**
     * Gets the author's name.
     * 
     * @return String
     */
    private static String getAuthor()
    {
        // Private; getAboutText is its only caller in this class.
        return authorName;
    }

    /**
     * Gets the author's e-mail.
     * 
     * @return String
     */
    private static String getEmail()
    {
        // Private; used only when building the about text.
        return authorEmail;
    }

    /**
     * Gets the website.
     * 
     * @return String
     */
    public static String getWebsite()
    {
        // Public, so callers can show the website without the rest of the about text; getAboutText
        // also includes it.
        return websiteUrl;
    }

    /**
     * Gets the location of an author.
     * 
     * @return String
     */
    private static String getLocation()
    {
        // Takes the location from key 34, so it follows the current language, while the author
        // name and e-mail never change.
        return getMessage(34);
    }

    /**
     * Gets the about (quick info) text for the game
     * 
     * @return String
     */
    public static String getAboutText()
    {
        // Lines are separated by a plain "\n" on every platform, not by the system line separator.
        final String eol = "\n";
        // Chooses the about text by language: index 1 gives Portuguese, index 0 gives English, and
        // any other index gives Esperanto. Because setLanguage only accepts 0 to 2, the last
        // branch runs only for index 2.
        if (1 == languageIndex) {
            // Builds the Portuguese text in the order shared by all three branches: the translated
            // title, a freeware line, an author line, an e-mail line, the website, and a location
            // line. Each group is separated by a line holding two spaces. The labels and the
            // freeware line are written here in the code, not taken from the messages table.
            return (new StringBuffer()).append(getMessage(0)).append(eol).
                    append("Esse programa é freeware").append(eol).append("  ").
                    append(eol).append("Autora: ").
                    append(getAuthor()).append(eol).append("  ").
                    append(eol).append("Email: ").
                    append(getEmail()).append(eol).append(
                            getWebsite()).append(eol).append("  "). 
                    append(eol).append("Localização: ").
                    append(getLocation()).append(eol).toString();
        } else if (0 == languageIndex) {
            // Builds the English version in the same layout as the Portuguese branch, with English
            // labels written directly in the code.
            return (new StringBuffer()).append(getMessage(0)).append(eol).
                    append("This program is freeware").append(eol).
                    append("  ").append(eol).
                    append("Author: ").append(getAuthor()).
                    append(eol).append("  ").append(eol).append(
                            "Email: ").append(getEmail()).
                    append(eol).append(getWebsite()).append(eol).
                    append("  ").append(eol).append("Location: ").
                    append(getLocation()).append(eol).toString();
        } else {
            // Builds the Esperanto version in the same layout. Apart from the title and the
            // location, which come from the messages table, its labels are written directly here.
            return (new StringBuffer()).append(getMessage(0)).append(eol).
                    append("Ĝi estas freeware").append(eol).append("  ").
                    append(eol).append("Aütorino: ").
                    append(getAuthor()).append(eol).append("  ").
                    append(eol).append("Email: ").append(getEmail()).
                    append(eol).append(getWebsite()).append(eol).
                    append("  ").append(eol).append("Loko: ").
                    append(getLocation()).append(eol).toString();
        }
    }
}
