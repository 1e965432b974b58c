package MelnoVio;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the flag server at the JAD's WWWD whether ads are on for this app's SMID.
 */
public class HTTPPost {

    private static HTTPPost instance;

    public static HTTPPost instanse() {
        if (instance == null) {
            instance = new HTTPPost();
        }
        return instance;
    }

    /**
     * Posts ConfigValue.SmId and returns the reply's body. A failure throws.
     */
    public String HttpByPost() throws Exception {
        HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
        try {
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "text/plain");
            byte[] body = ConfigValue.SmId.getBytes();
            OutputStream out = connection.openOutputStream();
            out.write(body);
            out.close();
            InputStream in = connection.openInputStream();
            StringBuffer reply = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                reply.append((char) c);
            }
            in.close();
            return reply.toString().trim();
        } finally {
            connection.close();
        }
    }
}
