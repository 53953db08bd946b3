/*
 * Closeable holder for either a cache snapshot (kind 0) or an HTTP connection (any other kind).
 * close releases it by closing the snapshot or disconnecting the connection. readErrorMessage
 * describes a failed HTTP response.
 */
package app.diskcache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class ResourceHandle implements Closeable {

	public final int kind;
	public final Object resource;

	public ResourceHandle(int kind, Object resource) {
		this.kind = kind;
		this.resource = resource;
	}

	public String readErrorMessage() {
		// Valid only for connection handles; on a kind 0 handle this cast throws
		// ClassCastException.
		HttpURLConnection connection = (HttpURLConnection) resource;
		boolean success;

		try {
			// Any 2xx code counts as success and yields null, and an IOException here counts as
			// failure.
			success = connection.getResponseCode() / 100 == 2;
		} catch (IOException e) {
			success = false;
		}

		if (success) return null;

		// Example: a 404 gives "Unable to fetch <url>. Failed with 404" and a newline, followed by
		// each line of the error body. An IOException in this block returns that exception's
		// message, which may be null.
		try {
			StringBuilder builder = new StringBuilder()
					.append("Unable to fetch ")
					.append(connection.getURL())
					.append(". Failed with ")
					.append(connection.getResponseCode())
					.append("\n");

			InputStream errorStream = connection.getErrorStream();
			if (errorStream == null) return builder.toString();

			BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

			StringBuilder errorBuilder = new StringBuilder();

			try {
				for (String line; (line = reader.readLine()) != null; ) {
					errorBuilder.append(line).append('\n');
				}
			} finally {
				try {
					reader.close();
				} catch (Exception ignored) {}
			}

			return builder.append(errorBuilder.toString()).toString();
		} catch (IOException e) {
			Logger.error("get error failed ", e);
			return e.getMessage();
		}

	}

	@Override
	public void close() {
		switch (kind) {
			case 0:
				((DiskCacheSnapshot) resource).close();
				break;
			default:
				((HttpURLConnection) resource).disconnect();
				break;
		}
	}

}
