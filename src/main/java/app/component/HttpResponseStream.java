package app.component;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream {
  public final HttpURLConnection connection;

  // Error responses throw from getInputStream, so their body is read from the error stream; with
  // no response at all (no error stream) the connection's own error is thrown.
  private static InputStream openStream(HttpURLConnection connection) throws IOException {
    InputStream inputStream;
    try {
      inputStream = connection.getInputStream();
    } catch (IOException e) {
      inputStream = connection.getErrorStream();
      if (inputStream == null) {
        throw e;
      }
    }
    return inputStream;
  }

  public HttpResponseStream(HttpURLConnection connection) throws IOException {
    super(openStream(connection));
    this.connection = connection;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    connection.disconnect();
  }
}
