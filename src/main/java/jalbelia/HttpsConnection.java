package jalbelia;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The same probe over TLS: each attempt gets an unconnected TLS socket, the handshake runs right
 * after the TCP connect, and a failed handshake is a RequestException. Port 443 when the URL
 * gives none.
 */
public class HttpsConnection extends HttpConnection {

    public HttpsConnection(URL url) {
        super(url);
    }

    @Override
    Socket createSocket2() throws IOException {
        return SSLSocketFactory.getDefault().createSocket();
    }

    @Override
    void onConnected(Socket connectedSocket) throws RequestException {
        try {
            SSLSocket sslSocket = (SSLSocket) connectedSocket;
            SSLParameters params = sslSocket.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS");
            sslSocket.setSSLParameters(params);
            sslSocket.startHandshake();
        } catch (IOException e) {
            throw new RequestException(e.getMessage());
        }
    }

    @Override
    int defaultPort() {
        return 443;
    }
}
