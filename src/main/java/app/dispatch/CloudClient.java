/*
 * Packs binary frames into one little-endian body, POSTs it over HTTP to up to three dispatch
 * servers with two attempts each, and splits the reply back into frames. sendRequest calls
 * packFrames once and then runs its attempts. Each attempt opens a connection, sets headers,
 * writes the body and reads the reply. On status 200 it calls unpackFrames and returns only if
 * every expected frame is non-empty. Each failure writes a status code and error text into one
 * shared CloudResponse, so after the last attempt it holds the outcome of that attempt;
 * packRequest and unpackJson handle a separate envelope format.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import co.peldator.android.R;

import app.dispatch2.TextAppendUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudClient {

	/**
	 * Size of the scratch array used for each read from a response stream; it does not cap the
	 * size of the response.
	 */
	public static final int REQUEST_LEN = 8192;
	/**
	 * Written unchanged as the 4-byte version field of every packRequest envelope.
	 */
	public static final int VERSION_1 = 65536;

	/**
	 * Bytes that open every envelope built by packRequest; unpackJson skips its own first 4 bytes
	 * without comparing them to these.
	 */
	public static final byte[] magic = "FALX".getBytes();

	/**
	 * Server address comes from app string resources; sendRequest hands it to
	 * DispatchServerManager before refreshing that manager's config.
	 */
	public static String getAmTarget(Context context) {
		return context.getString(R.string.NIMBUS_AM_TARGET);
	}


	/**
	 * Produces "package/version (Android release; model/buildId)", with the model and build ID
	 * added through TextAppendUtil.
	 */
	public static String buildUserAgent(Context context) {
		String pn = context.getPackageName();
		String pv;
		try {
			pv = context.getPackageManager().getPackageInfo(pn, 0).versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {
			nnfe.toString();
			// Keeps the header well-formed when the package lookup fails.
			pv = "1.0_default_version";
		}
		String osrel = "Android " + Build.VERSION.RELEASE;
		String os = Build.MODEL;
		String id = Build.ID;

		StringBuilder userAgentBuilder = new StringBuilder()
				.append(pn).append("/").append(pv)
				.append(" (")
				.append(osrel);
		TextAppendUtil.appendAll(userAgentBuilder, "; ", os, "/", id);
		userAgentBuilder.append(")");
		return userAgentBuilder.toString();
	}

	/**
	 * Layout is magic, 4-byte version, 2-byte id, 4-byte payload length, then payload, all
	 * little-endian; a 10-byte payload gives 4+4+2+4+10 = 24 bytes.
	 */
	public static byte[] packRequest(short id, byte[] payload) {
		byte[] request = new byte[magic.length + 4 + 2 + 4 + payload.length];
		ByteBuffer bb = ByteBuffer.wrap(request);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.put(magic);
		bb.putInt(VERSION_1);
		bb.putShort(id);
		bb.putInt(payload.length);
		bb.put(payload);
		return request;
	}

	/**
	 * Skips a leading 4-byte int, reads a 4-byte length and decodes that many following bytes as
	 * JSON text. Returns null for input under 8 bytes, for a negative length or one longer than
	 * what remains, and for text that does not parse.
	 */
	public static JSONObject unpackJson(byte[] response) {
		if (response.length < 8) {
			return null;
		}

		ByteBuffer bb = ByteBuffer.wrap(response);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.getInt();
		int len = bb.getInt();

		bb.remaining();
		if (len < 0 || bb.remaining() < len) {
			return null;
		}
		byte[] json = new byte[len];
		bb.get(json);
		JSONObject resp = null;
		try {
			// The String constructor without a charset decodes with the platform default charset.
			resp = new JSONObject(new String(json));
		} catch (JSONException e) {
			Log.getStackTraceString(e);

		}
		return resp;
	}

	public static CloudResponse sendRequest(Context context, byte[][] frames_, byte[] params, String userDispatchServer,
                                            List<Pair<String, String>> additionalParams) {
		CloudResponse cloudResponse = new CloudResponse();
		// Zero-length placeholders, one per request frame, attached on failure so callers get an
		// array the size of the request.
		byte[][] responseFrames = new byte[frames_.length][0];
		byte[] forPack;
		try {
			byte[] payload = packFrames(params, frames_);
			forPack = payload;
		} catch (IOException ioe) {
			Log.getStackTraceString(ioe);
			cloudResponse.status = -101;
			cloudResponse.frames = responseFrames;
			cloudResponse.error = "Unable to pack binary request";
			return cloudResponse;
		}


		byte[] packed = forPack;
		// Counts attempts across all servers; starting at -1 makes the first attempt 0, so
		// x-scan-retry is sent from the second attempt on, carrying that overall attempt number.
		int retry = -1;

		DispatchServerManager serverManager = new DispatchServerManager();
        serverManager.setServer(CloudClient.getAmTarget(context));
        serverManager.refreshConfig();

		List<String> servers = ClientStore.getOrCreate(context).getDispatchList();
		String userDefinedServer = ClientStore.getOrCreate(context).getNimbusTarget();
		// When the caller names a server other than the stored target, that server alone replaces
		// the list.
		if (!userDefinedServer.equals(userDispatchServer)) {
			servers.clear();
			servers.add(DispatchServerManager.normalizeServerUrl(userDispatchServer));
		}

		// An empty list falls back to the stored target, so at least one server is tried.
		if (servers.isEmpty()) {
			servers.add(DispatchServerManager.normalizeServerUrl(userDefinedServer));
		}

		int chunkSize = 3;
		// At most the first three servers are used: five servers give six attempts, one server
		// gives two.
		List<String> firstFewServers = servers.size() >= chunkSize ? servers.subList(0, chunkSize) : servers;

		for (String server : firstFewServers) {
			// each server is tried twice
			for (int r = 0; r < 2; r++) {
				retry++;
				// Reset at each attempt so that only a failure branch changes it; a clean read
				// leaves 200 for the frame check below.
				cloudResponse.status = 200;
				byte[] buff = new byte[REQUEST_LEN];
				ByteArrayOutputStream buffer = null;
				HttpURLConnection conn;
				try {
					conn = (HttpURLConnection) new URL(server).openConnection();
				} catch (MalformedURLException | UnknownHostException e) {
					Log.getStackTraceString(e);
					cloudResponse.status = -102;
					cloudResponse.frames = responseFrames;
					cloudResponse.error = "malformed / unknown host cloud URL: " + server;
					// Skips to the next attempt, which is the same server again if its second try
					// is still unused.
					continue;
				} catch (SSLHandshakeException e) {
					Log.getStackTraceString(e);
					cloudResponse.status = -105;
					cloudResponse.frames = responseFrames;
					cloudResponse.error = "SSLHandshakeException when opening connection to " + server;
					continue;
				} catch (IOException e) {
					Log.getStackTraceString(e);
					cloudResponse.status = -101;
					cloudResponse.frames = responseFrames;
					cloudResponse.error = "IO exception when opening connection to " + server;
					continue;
				}
				try {
					conn.setDoOutput(true);
					conn.setDoInput(true);

					int contentLength;

					String nimbusClientId = DispatchServerManager.getApiKey();
					if (!TextUtils.isEmpty(nimbusClientId)) {
						conn.setRequestProperty("X-Nimbus-ClientId", nimbusClientId);
					}

					String nimbusUuid = DispatchServerManager.getAppKey();
					if (!TextUtils.isEmpty(nimbusUuid)) {
						conn.setRequestProperty("X-Nimbus-UUID", nimbusUuid);
					}

					String userAgent = buildUserAgent(context);
					if (!TextUtils.isEmpty(userAgent)) {
						conn.setRequestProperty("User-Agent", userAgent);
					}
					conn.setRequestProperty("Content-type", "application/octet-stream");
					if (retry > 0) {
						conn.setRequestProperty("x-scan-retry", Integer.toString(retry));
					}

					// Declares the exact body length up front, so the body is streamed rather than
					// buffered by the connection.
					conn.setFixedLengthStreamingMode(packed.length);
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);

					OutputStream os = conn.getOutputStream();
					os.write(packed);
					os.close();

					contentLength = conn.getContentLength();
					// getContentLength returns -1 when unknown, so the initial capacity is clamped
					// to 0.
					buffer = new ByteArrayOutputStream(Math.max(contentLength, 0));

					int rcCode = conn.getResponseCode();
                    // For 4xx and 5xx replies, reads the error body while under 10240 bytes (10 *
                    // 1024), checked after each read. The bytes go into the error text as a
                    // decimal array.
                    if (rcCode >= 400 && rcCode <= 599) {
                        short msg_len = 10;
                        msg_len *= 1024;

                        if (conn.getErrorStream() != null) {
                            BufferedInputStream is = new BufferedInputStream(conn.getErrorStream());
                            int l = 0;
                            int nread;
                            while ((nread = is.read(buff, 0, buff.length)) != -1 && l < msg_len) {
                                l += nread;
                                buffer.write(buff, 0, nread);
                            }
                            is.close();
                        }

                        // Error case
                        buffer.close();
                        cloudResponse.status = rcCode;
                        cloudResponse.frames = responseFrames;
                        cloudResponse.error = "invalid server response(HTTP " + rcCode + ") : "
                                + Arrays.toString(buffer.toByteArray());
                    } else if (contentLength > 0) {
                        BufferedInputStream is = new BufferedInputStream(conn.getInputStream());

                        int l;
                        int nread = 0;
                        while ((l = is.read(buff, 0, buff.length)) != -1) {
                            buffer.write(buff, 0, l);
                            nread += l;
                        }
                        is.close();
                        // A body shorter or longer than Content-Length marks the attempt -108 and
                        // it is not returned.
                        if (nread != contentLength) {
                            cloudResponse.status = -108;
                            cloudResponse.frames = responseFrames;
                            cloudResponse.error = "SERVER RESPONSE INCOMPLETE";
                        }
                    } else {
                        cloudResponse.status = -109;
                        cloudResponse.frames = responseFrames;
                        cloudResponse.error = "response length is " + contentLength;
                    }
                } catch (MalformedURLException | UnknownHostException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                    cloudResponse.status = -102;
                    cloudResponse.frames = responseFrames;
                    cloudResponse.error = "MalformedURLException/UnknownHostException: " + e.getMessage();
                } catch (SSLHandshakeException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                    cloudResponse.status = -105;
                    cloudResponse.frames = responseFrames;
                    cloudResponse.error = "SSLHandshakeException: " + e.getMessage();
                } catch (SocketTimeoutException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                    cloudResponse.status = -103;
                    cloudResponse.frames = responseFrames;
                    cloudResponse.error = "SocketTimeoutException: " + e.getMessage();
                } catch (IOException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                    cloudResponse.status = -101;
                    cloudResponse.frames = responseFrames;
                    cloudResponse.error = "IO error: " + e.getMessage();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    e.getMessage();
                    cloudResponse.status = -101;
                    cloudResponse.frames = responseFrames;
                    cloudResponse.error = "Exception while getting response: " + e.getMessage();
                } finally {
                    // Runs on every path; closing a ByteArrayOutputStream has no effect, so its
                    // bytes stay readable below.
                    conn.disconnect();
                    if (buffer != null) {
                        try {
                            buffer.close();
                        } catch (IOException ieo) {
                            Log.getStackTraceString(ieo);
                        }
                    }
                }
                if (cloudResponse.status == 200) {

                    // Status can still be 200 here only after the full body was read into buffer,
                    // so buffer is non-null.
                    cloudResponse.frames = unpackFrames(buffer.toByteArray(), responseFrames.length);
                    boolean valid_payload = true;
                    for (int i = 0; i < cloudResponse.frames.length; i++) {
                        if (cloudResponse.frames[i] == null || cloudResponse.frames[i].length == 0) {
                            valid_payload = false;
                            // Any null or empty slot marks 501, and the loops move on to the next
                            // attempt.
                            cloudResponse.status = 501;
                        }
                    }

                    if (valid_payload) {
                        return cloudResponse;
                    }
                }
            }
        }
		return cloudResponse;

	}

	/**
	 * Layout is int 0, int total size, short params length, params, then each frame as a 4-byte
	 * length plus bytes. With 3 params bytes and frames of 5 and 7 bytes: 8+2+3 = 13, plus 9 and
	 * 11, gives 33. An empty frames array yields an empty body even when params are given.
	 */
	public static byte[] packFrames(byte[] params, byte[][] frames) throws IOException {

		if (frames.length == 0) {
			return new byte[0];
		}

		int sz = 2 * 4 + 2 + params.length;                // header + total size + params length + params
		for (byte[] b : frames) {
			sz += 4 + b.length;
		}

		byte[] payload = new byte[sz];
		ByteBuffer bb = ByteBuffer.wrap(payload);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putInt(0);
		bb.putInt(sz);
		// The params length is stored in 16 bits.
		bb.putShort((short) params.length);
		bb.put(params);
		for (byte[] b : frames) {
			bb.putInt(b.length);
			bb.put(b);
		}
		return payload;
	}

	/**
	 * Expects a leading int giving the total byte count including itself, then length-prefixed
	 * frames until the offset reaches that total. With total 17 and frames of 2 and 3 bytes, c
	 * goes 4, 10, 17 and stops. Slots stay null when the payload is under 4 bytes, a length is
	 * invalid, or the total ends early.
	 */
	public static byte[][] unpackFrames(byte[] payload, int count) {
		byte[][] frames = new byte[count][];
		if (payload == null || payload.length < 4) {
			return frames;
		}
		ByteBuffer bb = ByteBuffer.wrap(payload);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		int total = bb.getInt();
		int c = 4;
		int j = 0;
		while (c < total) {
			if (bb.remaining() < 4) {
				return frames;
			}
			int len = bb.getInt();
			if (len < 0 || len > bb.remaining()) {
				return frames;
			}
			byte[] buff = new byte[len];
			bb.get(buff, 0, len);
			c += 4 + len;
			// Checked after the frame is read, so a frame beyond count is consumed and then
			// dropped as the method returns.
			if (j >= count) {
				return frames;
			}
			frames[j] = buff;
			j++;
		}
		return frames;
	}
}
