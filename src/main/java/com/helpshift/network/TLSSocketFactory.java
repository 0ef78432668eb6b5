/*
 * Wraps another SSLSocketFactory so that every socket it creates passes through enableTls12 before
 * being returned. Cipher-suite queries and all five createSocket overloads forward unchanged to
 * the wrapped factory. Only the enabled protocol list of the resulting socket can change: TLSv1.2
 * is appended when the socket supports it but has not enabled it. Sockets that are not SSLSocket
 * instances come back untouched.
 */
package com.helpshift.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Every method calls this factory directly, so it must be non-null when passed to the
     * constructor.
     */
    private SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        // Layers TLS over an already connected socket; the boolean is passed through as the
        // wrapped factory's autoClose flag.
        return enableTls12(delegate.createSocket(socket, s, i, b));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTls12(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return enableTls12(delegate.createSocket(inetAddress, i, inetAddress1, i1));
    }

    /*
		Enable TLS 1.2 protocol for SSL Socket if available
     */
    private static Socket enableTls12(Socket socket) {
        // Non-SSL sockets have no protocol list to change and are returned as they are.
        if (socket != null && (socket instanceof SSLSocket)) {
            final String tls12 = "TLSv1.2";

            final SSLSocket ssl_socket = (SSLSocket) socket;
            final String[] enabled_protocols = ssl_socket.getEnabledProtocols();

            boolean enabledTls12 = false;
            if (enabled_protocols != null) {
                for (String protocol : enabled_protocols) {
                    if (protocol != null && protocol.equals(tls12)) {
                        enabledTls12 = true;
                        break;
                    }
                }
            }

            // The socket is only changed when TLSv1.2 is missing from the enabled list and present
            // in the supported list, because setEnabledProtocols rejects a protocol the socket
            // does not support.
            if (!enabledTls12) {
                String[] supported_protocols = ssl_socket.getSupportedProtocols();
                boolean supportsTls12 = false;
                if (supported_protocols != null) {
                    for (String protocol : supported_protocols) {
                        if (protocol != null && protocol.equals(tls12)) {
                            supportsTls12 = true;
                            break;
                        }
                    }
                }
                if (supportsTls12) {
                    String[] new_enabled_protocols = ssl_socket.getEnabledProtocols();
                    if (new_enabled_protocols != null) {
                        // Builds a copy one slot longer, keeps the existing order and puts TLSv1.2
                        // last; for example, enabled {TLSv1, TLSv1.1} becomes {TLSv1, TLSv1.1,
                        // TLSv1.2}.
                        String[] updated_enabled_protocols = new String[new_enabled_protocols.length + 1];
                        int i = 0;
                        for (String protocol : new_enabled_protocols) {
                            updated_enabled_protocols[i] = protocol;
                            i++;
                        }
                        updated_enabled_protocols[i] = "TLSv1.2";
                        new_enabled_protocols = updated_enabled_protocols;
                    }

                    // A null enabled list leaves the socket untouched rather than enabling TLSv1.2
                    // alone.
                    if (new_enabled_protocols != null) {
                        ssl_socket.setEnabledProtocols(new_enabled_protocols);
                    }
                }
            }
        }
        return socket;
    }
}
