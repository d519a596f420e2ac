/*
 * Opens a URL in a browser, choosing the launch command from the os.name property: Windows uses
 * the shell's start command, Mac uses open, and any other system chains a list of browsers through
 * sh. It returns true once the command is started and false if starting it throws.
 */
package util;

public final class BrowserLauncher
{
	public static boolean openInBrowser(String url)
	{
		String osname = System.getProperty("os.name").toLowerCase();
		Runtime runtime = Runtime.getRuntime();
		try
		{
			if(osname.indexOf("win") >= 0)
			{
		        String cmd[] = new String[4];
		        cmd[0] = osname.indexOf("98") < 0 ? "cmd.exe" : "command.exe";
		        cmd[1] = "/C";
		        cmd[2] = "start";
		        cmd[3] = url;
		        runtime.exec(cmd);
		    } else
		    if(osname.indexOf("mac") >= 0)
		    	runtime.exec("open " + url);
		    else
		    {
		    	String browsers[] = {
		    		"epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx"
		        };
		        // Chain the browsers with || so the shell falls through to the next one that exists
		        StringBuffer cmd = new StringBuffer();
		        for(int i = 0; i < browsers.length; i++)
		        cmd.append((i != 0 ? " || " : "") + browsers[i] + " '" + String.valueOf(url).replace("'", "'\\''") + "' ");
		            
		        runtime.exec(new String[] {
		            "sh", "-c", cmd.toString()
		        });
		    }
		    return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
}
