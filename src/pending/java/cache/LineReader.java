/*
 * Reads lines from a file stream through an 8192-byte buffer and accepts only AdRequest2.CHARSET.
 * pos and end mark the unread part of buf. readLine returns the bytes up to the next '\n' and
 * moves pos past it, while close drops the buffer and closes the stream. Both methods lock on the
 * stream, and readLine throws IOException once the reader is closed.
 */
package cache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream in;
    public final Charset     charset;
    public       byte[]      buf;
    public       int         pos;
    public       int         end;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        super();
        // A null charset makes "throw null" raise NullPointerException.
        if (charset == null) {
            throw null;
        } else if (!charset.equals(AdRequest2.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.in = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    public final String readLine() throws IOException {
        InputStream in = this.in;
        synchronized(in){
            byte[] buffer = this.buf;
            if (buffer == null) {
                StringBuilder message = new StringBuilder();
                message.append("LineReader");
                message.append(" is closed");
                throw new IOException(message.toString());
            } else {
                // The buffer is refilled only when every byte in it has been consumed.
                if (this.pos >= this.end) {
                    int read = in.read(buffer, 0, buffer.length);
                    // End of file with nothing buffered raises EOFException; this method never
                    // returns null to signal the end.
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                }

                // Fast path, for a line that ends inside the buffer. Example: buffered "ab\r\ncd"
                // finds '\n' at i = 3, so lineEnd is 2, "ab" is returned and pos becomes 4.
                for(int i = this.pos; i != this.end; ++i) {
                    byte[] current = this.buf;
                    if (current[i] == 10) {
                        int start = this.pos;
                        int lineEnd;
                        // Drop a '\r' that precedes the '\n'
                        if (i != start && current[i - 1] == 13) {
                            lineEnd = i - 1;
                        } else {
                            lineEnd = i;
                        }

                        String line = new String(current, start, lineEnd - start, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }

                // Slow path, for a line that runs past the buffer end: out collects the pending
                // bytes across refills.
                DownloadBitmapAction out = new DownloadBitmapAction(this, this.end - this.pos + 80);

                while(true) {
                    int start = this.pos;
                    out.write(this.buf, start, this.end - start);
                    // If the read below throws, end stays at -1. The next call then sees pos >=
                    // end and refills instead of rereading bytes already copied into out.
                    this.end = -1;
                    byte[] current = this.buf;
                    int read = in.read(current, 0, current.length);
                    // Bytes after the last '\n' are not returned; reaching end of file there
                    // raises EOFException.
                    if (read == -1) {
                        throw new EOFException();
                    }

                    this.pos = 0;
                    this.end = read;

                    for(int i = 0; i != this.end; ++i) {
                        byte[] chunk = this.buf;
                        if (chunk[i] == 10) {
                            int from = this.pos;
                            // Only the bytes before the '\n' are appended, and out.toString then
                            // yields the whole line.
                            if (i != from) {
                                out.write(chunk, from, i - from);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        InputStream in = this.in;
        synchronized(in){
            byte[] buffer = this.buf;
            // A null buffer means the reader is already closed, so a second close does nothing.
            if (buffer != null) {
                this.buf = null;
                in.close();
            }

        }
    }
}
