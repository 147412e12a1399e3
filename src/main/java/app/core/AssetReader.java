/*
 * Reads an asset file as windows-1252 text and rejoins its lines with "\n", so CRLF endings become
 * "\n", a non-empty file always ends with one, and an empty file gives "".
 */
package app.core;

import it.vodafone.myVodafoneBusiness.BusinessApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public abstract class AssetReader
{
    public static String readAssetAsText(String source)
    {
        final String ENTITY_ENCODING = "windows-1252";

        try
        {
            StringBuffer buffer = new StringBuffer("");

            BufferedReader reader = new BufferedReader(new InputStreamReader(BusinessApplication.getAppContext().getAssets().open(source), ENTITY_ENCODING));

            String tempString;

            while ((tempString = reader.readLine()) != null)
            {
                buffer.append(tempString);
                buffer.append("\n");
            }

            String entityString = new String(buffer);

            reader.close();

            return entityString;
        }
        catch (Throwable e)
        {
           throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception such as IOException escape undeclared; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
