/*
 * Maps character codes to glyph indices using the font's 'cmap' table, and maps glyph names from
 * its 'post' table back to character codes. The cmap is parsed lazily: mapChar, isSymbolic and
 * loadGlyphNames each call loadCmap on first use, and loadCmap picks one subtable that later
 * lookups go through. charForName builds its name map only on its first call, and it needs that
 * subtable because each subtable's addMappings turns glyph indices into codes. The factories
 * identity and open return tables that are already initialized and have no reader or table offset.
 */
package com.solvalio.android.pdfViewer.fonts.tables;

import com.solvalio.android.pdfViewer.fonts.encoding.MacRomanEncoding;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class CmapTable {
	private static final int FORMAT_1 = 1;
	private static final int FORMAT_3 = 3;
	
	/**
	 * Maps glyph name to a Character code; it stays null until a format 2 'post' table has been
	 * read.
	 */
	private Hashtable nameToGlyph;
	
	/**
	 * Stays true unless loadCmap falls back to identity or the (3, 0) search finds nothing.
	 */
	private boolean symbolic = true;
	private boolean initialized = false;
	private int tableOffset;
	private FontDataReader reader;
	private CmapSubtable subtable;

	/**
	 * Returns every code unchanged and adds no name mappings; it is the fallback when no subtable
	 * can be built.
	 */
	static class IdentityCMap extends CmapSubtable {
		public IdentityCMap() {
			super(-1, -1);
		}

		@Override
		public int lookup(int code, boolean withWinAnsiEncoding ) {
			return code;
		}

		@Override
		public void addMappings(Hashtable map, Vector names) {
			// do nothing
		}
	}
	
	static class ByteCMap extends CmapSubtable {
		private byte[] glyphIds;
		
		/**
		 * Format 0 holds a 256-entry byte array of glyph ids that starts 6 bytes after the
		 * subtable header.
		 */
		public ByteCMap(int plat, int enc, FontDataReader reader, int tableaddr, int offset) {
			super(plat, enc);
			
			glyphIds = new byte[256];
			reader.readBytesAt(glyphIds, tableaddr + offset + 6);
		}

		@Override
		public int lookup(int code, boolean withWinAnsiEncoding) throws IOException {

			// For the (1, 0) record without WinAnsi, the character is first converted to its
			// MacRoman byte; a result of -1 keeps the original code.
			if (getPlatformId() == 1 && getEncodingId() == 0 && !withWinAnsiEncoding) {
				int x = MacRomanEncoding.getInstance().toCode((char)code);
				if (x != -1) { code = x; }
			}

			// Codes of 256 or more have no entry and give glyph 0; the mask reads each byte as 0
			// to 255.
			return (code < glyphIds.length) ? glyphIds[code] & 255 : 0;
		}

		@Override
		public void addMappings(Hashtable map, Vector names) {
			for (int i = 0; i < glyphIds.length; i++) {
				int glyph = glyphIds[i] & 255;
				// Glyph indices beyond the name list, or with no name, are skipped.
				if (glyph < names.size() && names.get(glyph) != null) {
					map.put(names.get(glyph), new Character((char)i));
				}
			}
		}
	}

	static class TrimmedCMap extends CmapSubtable {
		private byte[] data;
		private int firstCode;
		private int entryCount;
		private int hibytes = 0;
		private boolean fixByteVal = false;

		/**
		 * Format 6 stores firstCode at byte 6, entryCount at byte 8 and a 16-bit glyph array from
		 * byte 10.
		 */
		public TrimmedCMap(int plat, int enc, FontDataReader reader, int tableaddr, int offset, int length) {
			super(plat, enc);

			data = new byte[length];
			reader.readBytesAt(data, tableaddr + offset);

			firstCode = Bytes.getUnsignedShort(data, 6);
			entryCount = Bytes.getUnsignedShort(data, 8);

			// A range that starts at 0xF000 or above has its high byte folded into later lookups,
			// so for example firstCode 0xF020 gives hibytes 0xF000.
			if (firstCode >= 0xF000) {
				fixByteVal = true;
				hibytes = firstCode & 0xFF00;
			}
		}

		@Override
		public int lookup(int code, boolean withWinAnsiEncoding) throws IOException {

			if (getPlatformId() == 1 && getEncodingId() == 0 && !withWinAnsiEncoding) {
				int x = MacRomanEncoding.getInstance().toCode((char)code);
				if (x != -1) { code = x; }
			}

			if (fixByteVal) { code |= hibytes; }

			// Continuing the example, code 0x41 becomes 0xF041, so cix is 0x21 = 33 and the glyph
			// is read at byte 10 + 66 = 76.
			int cix = code - firstCode;
			if (cix < 0 || cix >= entryCount) {
				return 0;
			}

			return Bytes.getUnsignedShort(data, 10 + (cix << 1));
		}

		@Override
		public void addMappings(Hashtable map, Vector names) {
			for (int cix = firstCode; cix < names.size(); cix++) {
				if (cix >= firstCode + entryCount) { break; }
				
				char glyph = (char)(Bytes.getUnsignedShort(data, 10 + (cix - firstCode << 1)) & 65535);
				map.put(names.get(cix), glyph);
			}
		}
	}
	
	static class GlyphNameCMap extends CmapSubtable {
		private Hashtable charToCode = new Hashtable();
		
		/**
		 * Reads the 'post' table at offset and, for format 2 only, records each standard name's
		 * index.
		 */
		public GlyphNameCMap(FontDataReader reader, int offset) throws IOException {
			super(-1, 1);
			
			byte[] ver = new byte[4];
	
			reader.readBytesAt(ver, offset);
	
			// Skips the rest of the 32-byte 'post' header, so the reader is left at the glyph
			// count.
			reader.seek(reader.position2() + 28);
			
			// Format 1 = 0x00 0x01 0x00 0x00
			// Format 2 = 0x00 0x02 0x00 0x00
			// Format 3 = 0x00 0x03 0x00 0x00
			// Only format 2 is read; its indices refer to the standard glyph order.
			if (ver[1] == FORMAT_1 && ver[2] == 0) {
				
			} else
			if (ver[1] == FORMAT_3 && ver[2] == 0) {
				
			} else
			if (ver[1] != 2 || ver[2] != 0) {
				
			} else {
				
				int posttabNumGlyphs = reader.readShort() & 65535;
				
				byte[] gnameIdx = new byte[posttabNumGlyphs * 2];
				reader.readBytes(gnameIdx);
	
				for (int i = 0; i < posttabNumGlyphs; i++) {
					int index = Bytes.getUnsignedShort(gnameIdx, i * 2);
					// Indices outside the standard name array, or that have no name there, are
					// ignored.
					if (index > StandardEncoding.charsByCode.length - 1)
						continue;
					
					if (StandardEncoding.charsByCode[index] == null)
						continue;
					
					charToCode.put(StandardEncoding.charsByCode[index], index);
				}
			}
		}

		@Override
		public int lookup(int code, boolean withWinAnsiEncoding) throws IOException {
			// Returns the stored index for the character, or 0 when none was recorded.
			Integer code2 = (Integer)(charToCode.get(new Character((char)code)));
			return code2 != null ? code2 : 0;
		}

		@Override
		public void addMappings(Hashtable map, Vector names) {
			// do nothing
		}

	}

	static class SegmentCMap extends CmapSubtable {
		private byte[] data;
		private int segCount;
		private int endCodeOffset;
		private int startCodeOffset;
		private int idDeltaOffset;
		private int idRangeOffset;
		private boolean highByteFlag = false;
		
		/**
		 * Format 4 stores segCountX2 at byte 6 and then four parallel arrays, endCode from byte 14
		 * and startCode, idDelta and idRangeOffset each segCountX2 bytes further on; the extra 2
		 * bytes before startCode are the reserved pad.
		 */
		public SegmentCMap(int plat, int enc, FontDataReader reader, int tableaddr, int offset, int length) {
			super(plat, enc);
			
			data = new byte[length];
			reader.readBytesAt(data, tableaddr + offset);
			
			int segCountX2 = Bytes.getUnsignedShort(data, 6);
			segCount = segCountX2 >> 1;
			
			endCodeOffset = 14;
			startCodeOffset = 16 + segCountX2;
			idDeltaOffset = 16 + 2 * segCountX2;
			idRangeOffset = 16 + 3 * segCountX2;
			
			// With encoding 0, a first start code of 0xF000 or above makes lookups OR 0xF000 into
			// each code, so 0x41 is searched as 0xF041.
			if (enc == 0) {
				int code = Bytes.getUnsignedShort(data, startCodeOffset);
				if ( code >= 0xf000 ) {
					highByteFlag = true;
				}
			}
		}
		
		@Override
		public int lookup(int code, boolean withWinAnsiEncoding) throws IOException {
			if ( highByteFlag ) {
				code |= 0xf000;
			}
			
			// Scans the segments in order and uses the first one whose start to end range contains
			// the code.
			for (int index = 0; index < segCount; index++) {
				if (Bytes.getUnsignedShort(data, startCodeOffset + 2 * index) > code
						|| Bytes.getUnsignedShort(data, endCodeOffset + 2 * index) < code) {
					continue;
				}
	
				if (Bytes.getUnsignedShort(data, idRangeOffset + 2 * index) == 0) {
					// With no range offset the glyph is code plus idDelta modulo 65536: code 0x41
					// with idDelta 0xFFE3 gives (65 + 65507) & 65535 = 36.
					return (code + Bytes.getUnsignedShort(data, idDeltaOffset + 2 * index)) & 65535;
				}
	
				// Otherwise the glyph array is addressed relative to this segment's own
				// idRangeOffset slot: slot position plus its stored value plus 2 * (code -
				// startCode).
				int addr = idRangeOffset + 2 * index;
				int addr2 = (code & 65535) - Bytes.getUnsignedShort(data, startCodeOffset + 2 * index);
	
				addr = addr + Bytes.getUnsignedShort(data, idRangeOffset + 2 * index);
				addr = addr & 65535;
				addr = addr + (addr2 << 1);
	
				int glyf = Bytes.getUnsignedShort(data, addr);
	
				// A zero entry in the glyph array means no glyph, and idDelta is not added to it.
				if (glyf == 0) {
					return 0;
				}
				
				return (char)(glyf + Bytes.getUnsignedShort(data, idDeltaOffset + 2 * index));
			}
			
			return 0;
		}

		@Override
		public void addMappings(Hashtable map, Vector names) {
			// Walks every code of every segment except the last and resolves it the same way
			// lookup does.
			for (int seg = 0; seg < segCount - 1; seg++) {
				int cix = Bytes.getUnsignedShort(data, startCodeOffset + 2 * seg);
				int endc = Bytes.getUnsignedShort(data, endCodeOffset + 2 * seg);
				
				for (; cix <= endc; cix++) {
					int glyph = 0;
					
					if (Bytes.getUnsignedShort(data, idRangeOffset + 2 * seg) == 0) {
						glyph = Bytes.getUnsignedShort(data, idDeltaOffset + 2 * seg) + cix; 
						glyph = glyph & 65535;
					} else {
						int addr2 = (cix & 65535) - Bytes.getUnsignedShort(data, startCodeOffset + 2 * seg);
						int addr = Bytes.getUnsignedShort(data, idRangeOffset + 2 * seg) + (idRangeOffset + 2 * seg);
						
						addr = addr & 65535;
						addr = addr + (addr2  << 1);
						
						glyph = Bytes.getUnsignedShort(data, addr);
						
						if (glyph != 0) {
							glyph += Bytes.getUnsignedShort(data, idDeltaOffset + 2 * seg);
						}
					}	
					
					if (glyph < names.size() && names.get(glyph) != null) {
						map.put(names.get(glyph), new Character((char)cix));
					}
				}
			}
			
		}
	}
	
	/**
	 * Only records where the table starts; nothing is read until the first lookup.
	 */
	public CmapTable(int tableaddr, FontDataReader reader) {
		this.tableOffset = tableaddr;
		this.reader = reader;
	}
	
	private CmapTable(CmapSubtable sub) {
		subtable = sub;
		initialized = true;
	}
	
	// Reads a 32-bit subtable offset as a signed int
	private int readOffset(byte[] arg, int w) {
		// Gives the same 32 bits as a signed int, so offsets of 0x80000000 or more turn negative
		// and the callers skip them.
		return (int) ((Bytes.getUnsignedInt(arg, w) ^ 0xffffffff80000000L) - -2147483648L);
	}
	
	/**
	 * Builds a table from the standard glyph name indices stored at the given offset.
	 */
	public static CmapTable open(FontDataReader reader, int offset) throws IOException {
		return new CmapTable(new GlyphNameCMap(reader, offset));
	}

	private CmapSubtable createSubtable(int platform, int encoding, int offset, FontDataReader reader) {
		
		int CMAP_BUFFER_SIZE = 14;
		
		byte[] buf = new byte[CMAP_BUFFER_SIZE];

		// Rejects subtable offsets that reach the buffer limit before reading the header.
		if (offset >= reader.getBuffer().limit() - tableOffset) {
			return null;
		}

		reader.readBytesAt(buf, tableOffset + offset);

		// The header starts with the 16-bit format and length; only formats 0, 4 and 6 are
		// supported, and any other format gives null.
		int type = Bytes.getUnsignedShort(buf, 0);
		int length = Bytes.getUnsignedShort(buf, 2);

		switch (type) {
		case 0:
			return new ByteCMap(platform, encoding, reader, tableOffset, offset);

		case 4:
			return new SegmentCMap(platform, encoding, reader, tableOffset, offset, length);

		case 6:
			return new TrimmedCMap(platform, encoding, reader, tableOffset, offset, length);
		}

		return null;
	}
	
	/**
	 * buf holds the 8-byte encoding records (platform, encoding, 32-bit offset); the first record
	 * that matches both ids and has a positive offset is used.
	 */
	private CmapSubtable findSubtable(int platform, int encoding, int subtableCount, byte[] buf, FontDataReader reader) {
		
		for (int i = 0; i < subtableCount; i++) {
			int base = i * 8;
			
			if (platform != Bytes.getUnsignedShort(buf, base)) {
				continue;
			}
			
			if (encoding != Bytes.getUnsignedShort(buf, base + 2)) {
				continue;
			}
			
			int offset = readOffset(buf, base + 4);
			
			if (offset <= 0) {
				continue;
			}
			
			return createSubtable(platform, encoding, offset, reader);
		}
		
		return null;
	}

	private static String readPascalString(FontDataReader reader) throws IOException {

		// Reads a length byte followed by that many bytes; a zero length gives an empty string.
		int count = reader.readUnsignedByte();

		if (count <= 0) {
			return "";
		}

		byte[] buf = new byte[count];
		reader.readBytes(buf);

		return new String(buf);
	}
	
	/**
	 * An offset of 0 leaves nameToGlyph null, so each later charForName call tries again.
	 */
	private void loadGlyphNames(int offset) throws IOException {
		if (offset == 0) {
			return;
		}
		
		// The cmap subtable has to exist first, because it turns the glyph indices into character
		// codes.
		if (!initialized) {
			loadCmap(reader);
		}
		
		byte[] ver = new byte[4];

		reader.readBytesAt(ver, offset);

		reader.seek(reader.position2() + 28);
		
		// Format 1 = 0x00 0x01 0x00 0x00
		// Format 2 = 0x00 0x02 0x00 0x00
		// Format 3 = 0x00 0x03 0x00 0x00
		// Only format 2 is read; indices up to 257 use the standard glyph order,
		//  higher ones are followed by their names.
		if (ver[1] == FORMAT_1 && ver[2] == 0) {
			
		} else
		if (ver[1] == FORMAT_3 && ver[2] == 0) {
			
		} else
		if (ver[1] != 2 || ver[2] != 0) {
			
		} else {
			nameToGlyph = new Hashtable();
			int posttabNumGlyphs = reader.readShort() & 65535;
			
			byte[] gnameIdx = new byte[posttabNumGlyphs * 2];
			reader.readBytes(gnameIdx);

			Vector custom = new Vector(posttabNumGlyphs);

			for (int i = 0; i < posttabNumGlyphs; i++) {
				int index = Bytes.getUnsignedShort(gnameIdx, i * 2);

				// Indices above 257 take the next Pascal string stored after the index array, in
				// order, while lower indices use the standard names.
				if (index > 257) {
					custom.add(readPascalString(reader));
				} else {
					custom.add(StandardEncoding.charsByCode[index]);
				}
			}

			subtable.addMappings(nameToGlyph, custom);
		}
		
	}

	public static CmapTable identity() {
		return new CmapTable(new IdentityCMap());
	}

	private void loadCmap(FontDataReader reader) throws IOException {
		initialized = true;
		// A table offset of 0 means the font has no cmap, so codes are used unchanged as glyph
		// ids.
		int xmapTable = tableOffset;
		
		if (xmapTable == 0) {
			subtable = new IdentityCMap();
			symbolic = false;
			return;
		}
		
		int CMAP_BUFFER_SIZE = 10;
		
		byte[] buf1 = new byte[CMAP_BUFFER_SIZE];
		
		reader.readBytesAt(buf1, xmapTable);
		// The cmap header is a 16-bit version followed by the record count, and the records start
		// at byte 4.
		int subtableCount = Bytes.getUnsignedShort(buf1, 2);
		
		int CMAP_NAME_RECORD_SIZE = 8;
		
		byte[] buf2 = new byte[CMAP_NAME_RECORD_SIZE * subtableCount];

		reader.readBytesAt(buf2, tableOffset + 4);
		
		// First, check (3, 1) for a subtable using the windows table encoding
		subtable = findSubtable(3, 1, subtableCount, buf2, reader);
		
		if (subtable == null) {
			// Next, try (1, 0) with a mac subtable
			subtable = findSubtable(1, 0, subtableCount, buf2, reader);
		}
		
		if (subtable == null) {
			// Finally, try (3, 0), since there's nothing else
			subtable = findSubtable(3, 0, subtableCount, buf2, reader);
			symbolic = subtable != null;
		}
		
		// If none of the preferred platform and encoding pairs matched, the first record is used
		// whatever its ids are.
		if (subtable == null && subtableCount > 0) {
			// at this point, just pick the first available
			// table
			int subrecOff = 0;
			
			int platform = Bytes.getUnsignedShort(buf2, subrecOff);
			subrecOff += 2;

			int encoding = Bytes.getUnsignedShort(buf2, subrecOff);
			subrecOff += 2;

			int offset = readOffset(buf2, subrecOff);

			if (offset > 0) {
				subtable = createSubtable(platform, encoding, offset, reader);
			}
		}

		// if all else fails, use identity
		if (subtable == null) {
			subtable = new IdentityCMap();
			symbolic = false;
		}
	}

	public int mapChar(int code, boolean withWinAnsiEncoding) throws IOException {
		if (!initialized) {
			loadCmap(reader);
		}

		int id = subtable.lookup(code, withWinAnsiEncoding);

		// If code 0x3BC has no glyph, the lookup is retried with code 0xB5.
		if (id == 0 && code == 0x3bc)
			id = subtable.lookup(0xb5, withWinAnsiEncoding);
		return id;
	}

	/**
	 * Returns the character code mapped to the glyph name, or -1 when the name or the whole name
	 * map is absent.
	 */
	public int charForName(String name, int postOffset) throws IOException {

		// Only load glyph names when we have to, which is here
		if (nameToGlyph == null) {
			loadGlyphNames(postOffset);
		}
		
		if (nameToGlyph == null) {
			// no names were loaded
			return -1;
		}

		Character gl = (Character)nameToGlyph.get(name);
		return gl != null ? gl.charValue() : -1;
	}
	
	public boolean isSymbolic() throws IOException {
		if (!initialized) { loadCmap(reader); }
		return symbolic;
	}
}
