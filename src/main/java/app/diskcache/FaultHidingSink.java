/*
 * Okio sink wrapper that reports I/O errors to a handler instead of throwing them from write,
 * flush or close. After the first failure, later writes discard their bytes.
 */
package app.diskcache;

import callbacks.ErrorHandler;

import okio.ForwardingSink;
import okio.Sink;
import okio.Buffer;

import java.io.IOException;

public final class FaultHidingSink extends ForwardingSink {
	public final ErrorHandler onError;
	public boolean hasFailed;

	public FaultHidingSink(Sink sink, ErrorHandler errorHandler) {
		super(sink);
		this.onError = errorHandler;
	}

	@Override
	public void write(Buffer source, long byteCount) throws IOException {

		if (hasFailed) {
			// Skipping still consumes byteCount bytes from the source buffer, so the caller's
			// buffer drains as if the write had succeeded.
			source.skip(byteCount);
			return;
		}

		try {
			super.write(source, byteCount);
		} catch (IOException e) {
			hasFailed = true;
			onError.invoke(e);
		}
	}

	@Override
	public void flush() {
		try {
			super.flush();
		} catch (IOException e) {
			hasFailed = true;
			onError.invoke(e);
		}
	}

	@Override
	public void close() throws IOException {
		try {
			super.close();
		} catch (Exception e) {
			// Only I/O failures are hidden.
			if (!(e instanceof IOException)) {
				throw e;
			}
			hasFailed = true;
			onError.invoke(e);
		}
	}
}
