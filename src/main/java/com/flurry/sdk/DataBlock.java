/*
 * Holds a flag, two optional byte arrays and a version number, and turns them into a binary stream
 * and back through the nested serializer. Read must consume fields in exactly the order write
 * emits them, or every later field is misread.
 */
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DataBlock { 
	byte[] secondBytes;
	boolean flag;
	byte[] firstBytes;
	int version;

	//Writes a block as: flag, length-prefixed first bytes, length-prefixed second bytes, version
	final static class BlockSerializer implements StreamCodec {
		BlockSerializer() {
		}

		@Override
		public final Object read(InputStream inputStream) throws IOException {
			DataBlock block;
			int length;
			// A null stream yields a null block instead of an exception.
			if (inputStream != null) {
				DataInputStream dataInput = new DataInputStream(inputStream);
				block = new DataBlock();
				block.flag = dataInput.readBoolean();
				length = dataInput.readInt();
				// Write stores a null array as length 0, so zero reads back as null; an empty
				// array also comes back as null.
				if (length <= 0) {
					block.firstBytes = null;
				} else {
					block.firstBytes = new byte[length];
					dataInput.readFully(block.firstBytes, 0, length);
				}
				length = dataInput.readInt();
				if (length <= 0) {
					block.secondBytes = null;
				} else {
					block.secondBytes = new byte[length];
					dataInput.readFully(block.secondBytes, 0, length);
				}
				block.version = dataInput.readInt();
			} else {
				block = null;
			}
			return block;
		}

		@Override
		public final void write(OutputStream outputStream,
				Object object) throws IOException {
			DataBlock block = (DataBlock) object;
			DataOutputStream dataOutput;
			// Nothing is written when either argument is null.
			if ((outputStream != null) && (block != null)) {
				dataOutput = new DataOutputStream(outputStream);
				dataOutput.writeBoolean(block.flag);
				if (block.firstBytes == null)
					dataOutput.writeInt(0);
				else {
					dataOutput.writeInt(block.firstBytes.length);
					dataOutput.write(block.firstBytes);
				}
				if (block.secondBytes == null)
					dataOutput.writeInt(0);
				else {
					dataOutput.writeInt(block.secondBytes.length);
					dataOutput.write(block.secondBytes);
				}
				dataOutput.writeInt(block.version);
				// The wrapper is flushed but not closed, so the caller's stream stays open.
				dataOutput.flush();
			}
		}
	}

	public DataBlock(byte[] secondBytes, byte[] firstBytes, boolean flag, int version) {
		this.firstBytes = firstBytes;
		this.secondBytes = secondBytes;
		this.flag = flag;
		this.version = version;
	}

	/**
	 * Only read uses this, and it sets every field itself.
	 */
	private DataBlock() {
	}
}
