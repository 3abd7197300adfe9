/*
 * Base class for a protocol step over a pair of streams. attach wraps the input in a
 * DataInputStream. run then keeps calling poll and passing its result to process until a subclass
 * calls setFinished(true). The helpers read length-prefixed frames, report available bytes, and
 * write or flush output, and each one turns an IOException into a LayerException. attach must come
 * before run or any helper, because they use the streams it stores.
 */
package lib.core.io.layer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Layer {

	private DataInputStream in;
	private OutputStream out;
	private boolean finished;
	private boolean established;

	public void attach(InputStream in, OutputStream out) {
		this.in = new DataInputStream(in);
		this.out = out;
	}

	public void run() throws LayerException {
		while (!isFinished()) {
			process(poll());
		}
	}

	protected abstract int poll() throws LayerException;

	public abstract void process(int available) throws LayerException;

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isEstablished() {
		return established;
	}

	public void setEstablished(boolean established) {
		this.established = established;
	}

	protected boolean hasInput() throws LayerException {
		return bytesAvailable() > 0;
	}

	/**
	 * Reads a two-byte big-endian unsigned length and then exactly that many bytes, blocking until
	 * they arrive; for example, 00 05 followed by five bytes returns those five bytes.
	 */
	protected byte[] readInput() throws LayerException {
		try {
			return read(in.readUnsignedShort());
		}catch (IOException ex) {
			throw new LayerException(ex);
		}
	}

	protected int bytesAvailable() throws LayerException {
		try {
			return in.available();
		}catch (IOException ex) {
			throw new LayerException(ex);
		}
	}

	protected byte[] read(int n) throws LayerException {
		byte[] bytes = new byte[n];
		try {
			in.readFully(bytes);
		}catch (IOException ex) {
			throw new LayerException(ex);
		}
		return bytes;
	}

	protected void write(byte[] bytes) throws LayerException {
		try {
			out.write(bytes);
		}catch (IOException ex) {
			throw new LayerException(ex);
		}
	}

	protected void flush() throws LayerException {
		try {
			out.flush();
		}catch (IOException ex) {
			throw new LayerException(ex);
		}
	}
}
