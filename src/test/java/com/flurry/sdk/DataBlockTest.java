/*
 * Checks that the block serializer round-trips a block through a fixed byte layout, turns null and
 * empty arrays into null, and still reads whole fields from a stream that returns short reads.
 */
package com.flurry.sdk;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class DataBlockTest {
	DataBlock.BlockSerializer codec = new DataBlock.BlockSerializer();

	@Test
	public void writesAndReadsBack() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The constructor's first array reads back as secondBytes and its second as firstBytes, as
		// the assertions below show.
		codec.write(out, new DataBlock(new byte[] {7, 8}, new byte[] {5}, true, 3));
		byte[] bytes = out.toByteArray();
		// Layout: flag byte 1, four-byte length 1 then byte 5, length 2 then 7 and 8, then version
		// 3 in four bytes.
		assertArrayEquals(new byte[] {1, 0, 0, 0, 1, 5, 0, 0, 0, 2, 7, 8, 0, 0, 0, 3}, bytes);
		DataBlock block = (DataBlock) codec.read(new ByteArrayInputStream(bytes));
		assertTrue(block.flag);
		assertArrayEquals(new byte[] {5}, block.firstBytes);
		assertArrayEquals(new byte[] {7, 8}, block.secondBytes);
		assertEquals(3, block.version);
	}

	@Test
	public void nullAndEmpty() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		codec.write(out, null);
		assertEquals(0, out.size());
		// An empty array, like null, reads back as null.
		codec.write(out, new DataBlock(null, new byte[0], false, 0));
		DataBlock block = (DataBlock) codec.read(new ByteArrayInputStream(out.toByteArray()));
		assertNull(block.firstBytes);
		assertNull(block.secondBytes);
		assertNull(codec.read(null));
	}

	@Test
	public void readsWhenStreamGivesOneByteAtATime() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		codec.write(out, new DataBlock(new byte[] {7, 8}, new byte[] {5, 6}, true, 3));
		DataBlock block = (DataBlock) codec.read(new ByteArrayInputStream(out.toByteArray()) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				// Capping each read at one byte forces the reader to loop until every field is
				// filled.
				return super.read(b, off, Math.min(len, 1));
			}
		});
		assertArrayEquals(new byte[] {5, 6}, block.firstBytes);
		assertArrayEquals(new byte[] {7, 8}, block.secondBytes);
		assertEquals(3, block.version);
	}
}
