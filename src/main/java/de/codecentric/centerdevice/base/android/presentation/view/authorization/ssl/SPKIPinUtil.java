/*
 * Decides whether an X.509 certificate is on a fixed allow-list by comparing the SHA-1 digest of
 * its full encoding with pinned digests. The pins are held as hex strings and turned into byte
 * arrays once, in a static initializer, via hexStringToByteArray. The public isKnownCertificate
 * hashes the certificate and scans that list with isKnownFingerprint. All state is set up at class
 * load and only read afterwards.
 */
package de.codecentric.centerdevice.base.android.presentation.view.authorization.ssl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SPKIPinUtil {

    /**
     * Each entry is 20 space-separated hex pairs, i.e. 20 bytes, the length of a SHA-1 digest; an
     * entry of any other length could never match.
     */
    public static final String[] knownFingerprintStrings = {
            "64 FA 7F A6 85 55 07 69 BF 52 99 AE 37 0A 6E 36 45 0B C9 CC",
            "AD C0 21 F7 34 15 EA 50 DB F8 93 FB 8B A4 6F 46 EA 44 57 FA",
            "2A 5A 18 43 E5 1E 6D 6A 0C EF AC 37 2A 36 B0 A1 B4 DD 36 AD",
            "79 08 AD 91 F2 CD 40 76 D4 2B 60 DF CD 46 37 B3 C1 92 F2 E6",
            "08 BA B4 AE 9D DF C2 D4 2F E3 92 DD 4E 45 A8 7F FE FE 80 B0",
            "61 DF FE DF 94 44 D5 44 A8 09 F4 CF 47 20 C5 DC 7B B6 E4 8F",
            "EF D4 79 FA AF 28 92 D7 56 70 D2 AD EA 72 04 42 4A 08 44 84",
            "23 FA 0A 89 7D 92 96 C4 DD 8D BA 00 70 CE 6A 85 77 9E CE EA",
            "B7 19 E5 52 22 6C 18 1B 43 F2 E4 1E D3 BC DD 71 C9 3C 77 51",
            "4A C7 47 D7 D9 06 F3 32 54 19 DD B9 5A B5 F0 FF 78 CE 42 B3",
            "35 68 18 F3 8E D4 D9 A3 61 68 BB 70 30 AA 0C 94 42 D9 2A 98",
            "CA 7D 75 55 68 02 F4 F2 16 ED 29 22 C5 05 72 CF E6 72 7C 09",
            "28 58 7C 0A 95 98 94 A4 BC 6D 6E 58 38 68 08 C2 32 1A 8A 35",
            "E4 97 E0 05 E0 00 BA 8B 76 08 64 6E B9 08 E4 3F 4C B5 96 43",
            "02 01 EC CB A4 CB 8B C4 86 9A 08 22 35 50 54 F9 51 A2 A6 BA",
            "23 AF 11 7D C7 7E 4E 34 43 36 D7 41 5E 8D CD F5 9E D8 1A 7E",
            "5B 5D BB A4 B9 01 AC 99 E6 FD 3B 98 86 03 7A 4B 7D E0 6C 3F",
            "29 16 94 5F 6C 81 44 58 A2 0C E3 5E 3F 5D 41 E4 02 CF 42 15",
            "2E D3 F2 70 0A A7 52 69 5C AD EE EE 49 28 0B DE 97 93 9E 7A",
            "F6 B3 D7 58 1B 8F 78 90 67 AD AD 50 6E 71 74 75 D6 AD 80 F0",
            "F5 DB 3C 29 18 F7 FF E0 C1 56 C8 5F DF 5F 79 67 16 8E 73 26",
            "74 26 04 E7 1D 29 2D 47 28 22 2F 71 B8 99 1B 3C 58 6C 9F FD",
            "D2 6C 5E 8A 7D 61 8B F8 12 B2 5E B3 BB 75 55 36 1D 92 4F 08",
            "BA 38 A1 DC 6C 92 BA CC F4 37 7B 37 DC A7 FF A0 4D 39 77 60",
            "F3 5A E4 A9 5E C6 3A 58 C8 C4 B5 85 9B 9D 27 C3 40 5A 8D 6D",
            "63 55 3F FF 6C 4D B1 AD 04 67 04 0C F5 E5 CB 21 10 52 C0 C9",
            "99 90 78 53 DE 73 35 B3 CF B2 A0 F8 10 B1 F3 D2 29 5E 86 D7",
            "84 30 E7 A7 D8 D0 AA 5C 24 CB B4 EC 9D 2A 7A 0B 28 58 28 81",
            "E5 B9 67 6C 79 A3 8E C3 BA DC 47 C1 0A 90 C9 48 BE 62 F8 26",
            "D7 30 1B B9 7C 9B AA 6A EC C2 05 62 FD DD 0B CB 28 C6 95 02",
            "2A 2A 25 4E 74 54 17 1D 94 57 72 7B E4 72 FB 0F FC B8 50 E4",
            "AA CD 4E 19 5C 50 E1 C9 BB BD DD 64 AC 6F 48 B2 99 EF 21 39",
            "65 36 B2 10 40 AC 69 3E D8 12 5D C7 E8 27 2A 91 CC 55 A8 E9",
            "F6 4C 84 01 64 95 8A 3A AD 08 25 31 B2 20 5B C4 96 2F 05 E0",
            "CA 78 F1 92 2A 09 50 93 70 05 A3 5B 1B BD AF CF 69 6B 7B F4",
            "19 FB EF AA D7 90 D1 FA 02 6A 9F 52 CD C7 62 0C 0B 34 F2 23",
            "F6 9E 80 9F EB CA D3 1F 13 65 FF 95 C7 DF BF 7A 3F 2B 4F 64",
            "D7 3B 6B E3 A2 95 73 A1 EF CE 13 B7 DA 22 FE B5 47 C0 07 41",
            "81 8A 18 6C 9B D3 77 51 54 C8 69 18 26 AE 82 A8 63 FF A0 04",
            "2D 5D 5A C9 D0 39 89 28 8F 7D C7 ED 6A C4 FB B3 32 9F 36 2F",
            "40 59 9A 31 6C 4A 0D AC 61 4B F6 85 66 9E 30 25 10 5A 32 D6",
            "90 3E B8 DB CC 18 BA 7E 2D CE 12 05 0D A6 5B CC 9D E9 81 AC",
            "08 6B 87 D5 FC 22 61 AD 9C 66 94 8D 91 FB 69 0B 52 F0 43 35",
            "4B D4 9B 65 F1 C6 B4 11 A9 F4 34 7B 42 94 77 4C 66 6A C3 A5",
            "ED 88 0F 45 1D B0 95 6D 6D 12 16 60 AF 08 42 ED 50 F2 11 10",
            "97 14 B4 3C 1C 3D 6A 8F 15 3B 78 F6 28 4B 59 72 5E 10 09 4E",
            "17 34 A7 D4 DE F3 BA 46 79 29 EC 00 27 39 A7 8C B2 BA 46 3B",
            "85 45 E6 B5 9D 85 BA D7 99 D4 01 50 6C 6E E1 A1 0C 1B BA DD",
            "7A AE 77 D4 10 F0 B3 DA B3 B0 01 17 5D F3 01 F8 BA 1E 08 C4",
            "FA C4 F6 02 8D 19 15 F3 20 D3 CF 16 F4 94 72 9A 61 A0 8B 37",
            "F4 F1 E2 F4 05 77 9B 0A 7E 54 E2 2E 9B E9 D4 F7 62 42 44 84",
            "9D 4F 39 52 D0 2C DF 98 47 00 64 BB A6 D8 E2 45 4C 2D CF 1B",
            "0F 59 1C D1 75 6C 69 76 D5 7E 43 34 02 96 C3 33 E5 1F 89 B8",
            "DE D8 FF F8 FF A0 3A D5 C5 7B 1C 60 7C AB 0B 88 C0 86 CE E2",
            "45 E9 61 C1 D9 70 A3 2A A3 9F F1 66 56 09 86 C6 E3 7A 7B 3E"
    };

    /**
     * Parsed form of the pins, filled once at class load into new byte arrays, so later writes to
     * the public string array do not change what matches.
     */
    private static final List<byte[]> knownFingerprints;

    static {
        knownFingerprints = new ArrayList<byte[]>();
        for (String fprStr : knownFingerprintStrings) {
            // Spaces are stripped first so the parser sees an even-length run of hex digits, e.g.
            // "4A C7" becomes "4AC7" and then two bytes.
            knownFingerprints.add(hexStringToByteArray(fprStr.replace(" ", "")));
        }
    }

    /**
     * Returns true only on an exact byte match with a pin. Encoding failures from getEncoded
     * surface as CertificateException, and a missing SHA-1 implementation is wrapped into the same
     * type, so callers handle one checked exception.
     */
    public static boolean isKnownCertificate(X509Certificate cert) throws CertificateException {
        try {
            // A new digest object per call keeps concurrent callers from sharing digest state.
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            // The hash covers the whole encoded certificate, not only its public key, so a pin
            // matches one certificate exactly.
            sha1.update(cert.getEncoded());
            return isKnownFingerprint(sha1.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * Linear scan over the pins; Arrays.equals checks length and each byte, so a digest of the
     * wrong size returns false rather than failing.
     */
    private static boolean isKnownFingerprint(byte[] fingerprint) {
        for (byte[] knownFpr : knownFingerprints) {
            if (Arrays.equals(knownFpr, fingerprint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses pairs of hex digits, high nibble first. An odd-length string makes charAt(i + 1)
     * throw, and a non-hex character gives -1 from Character.digit and so a wrong byte instead of
     * an error.
     */
    private static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Example: "3F" gives 3 << 4 = 48 plus 15 = 63; pairs above 127, such as "C9" (201),
            // wrap to negative bytes, which still equal the digest's signed bytes.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
