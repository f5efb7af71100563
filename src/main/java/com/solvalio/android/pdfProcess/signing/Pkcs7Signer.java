/*
 * Works as an output stream that only hashes what is written to it. The constructor fixes the
 * digest and readies a signature engine with the signer's key. buildPkcs7Signature must run after
 * all writes. It puts the hash into signed attributes, signs the encoded attributes rather than
 * the written bytes, and wraps the result with the chain, any CRLs and the signer info.
 */
package com.solvalio.android.pdfProcess.signing;

import b.b.f.ad;
import b.b.f.bc;
import b.b.f.g.n;
import b.b.f.ib;
import b.b.f.k.kb;
import b.b.f.k.q;
import b.b.f.k_2;
import b.b.f.l;
import b.b.f.nb;
import b.b.f.r;
import b.b.f.ub;
import b.b.f.wc;
import b.b.f.x_2;
import b.b.f.yb;
import b.b.f.zb;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.SigningInformation;
import com.solvalio.android.pdf.security.AlgorithmOids;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * Digests the bytes written to it and builds a PKCS#7 signature over that digest.
 */
public class Pkcs7Signer extends OutputStream {

	private String hashAlgorithm;
	private String keyAlgorithm;

	private MessageDigest digest;
	private Signature signature;
	private Certificate signerCertificate;
	private Certificate[] certificateChain;
	private CRL[] crls;

	/**
	 * Copies both arrays so later changes by the caller do not alter what gets signed, and turns
	 * null CRLs into an empty array so the length checks in buildPkcs7Signature need no null test.
	 */
	public Pkcs7Signer(SigningInformation info, CRL[] crls, String digestAlgorithm, boolean includeLTV)
			throws GeneralSecurityException {
		PrivateKey key = info.getPrivateKey();
		Certificate[] certificateChain = info.getCertificateChain();
		hashAlgorithm = digestAlgorithm;
		keyAlgorithm = key.getAlgorithm();
		digest = MessageDigest.getInstance(hashAlgorithm);
		// The name joins the two parts, so digest name D and key algorithm K request "DwithK"; an
		// unknown pairing throws NoSuchAlgorithmException here, not at signing time.
		signature = java.security.Signature.getInstance(hashAlgorithm + "with" + key.getAlgorithm());
		signature.initSign(key);

		signerCertificate = info.getSignerCertificate();
		this.certificateChain = new Certificate[certificateChain.length];
		System.arraycopy(certificateChain, 0, this.certificateChain, 0, certificateChain.length);

		if (crls == null)
			this.crls = new CRL[0];
		else {
			this.crls = new CRL[crls.length];
			System.arraycopy(crls, 0, this.crls, 0, crls.length);
		}
	}

	// Returns the issuer field of a DER-encoded TBS certificate; its position depends on
	// whether the tagged version element is present.
	private r parseDerBytes(byte derBytes[]) throws PDFException {
		try {
			ib din = new ib(new ByteArrayInputStream(derBytes));
			nb seq = (nb) din.dd();
			if (seq.e(0) instanceof zb) {
				return (r) seq.e(3);
			} else {
				return (r) seq.e(2);
			}
		} catch (IOException e) {
			throw new PDFException("Error reading from byte array.");
		}
	}

	public byte[] buildPkcs7Signature() throws GeneralSecurityException, PDFException {
		try {
			// digest() completes the hash and resets it, so every byte must already be written; a
			// second call would cover only bytes written since the first.
			byte msgDigest[] = digest.digest();

			bc digestAlgorithms = new bc();
			String digestOID = AlgorithmOids.getDigestOid(hashAlgorithm);

			// Construct the digest algorithm identifiers set.
			digestAlgorithms.b(new kb(new k_2(digestOID), null));

			// Wrap the digest algorithm identifiers in a set.
			l digestAlgorithmsSet = new l(digestAlgorithms);

			// Create the content info
			yb contentT = new yb(new k_2("1.2.840.113549.1.7.1"));

			// Construct the certificates collection
			bc vc = new bc();
			// The chain keeps the caller's order; each certificate is re-read from its encoded
			// form, which can throw CertificateEncodingException.
			for (int i = 0; i < certificateChain.length; i++) {
				vc.b(new ib(new ByteArrayInputStream(certificateChain[i].getEncoded())).dd());
			}

			// Create a certificates set.
			l certChain = new l(vc);

			// Initiate signer infos collection.
			bc signerInfos = new bc();

			// First add the version
			signerInfos.b(new x_2(1));

			// Now add issuer and serial number
			X509Certificate x509Cert = (X509Certificate) signerCertificate;
			// Issuer and serial come from the signer certificate, which must be an X509Certificate
			// or the cast above throws ClassCastException.
			signerInfos.b(new n(
					new q((nb) parseDerBytes(x509Cert.getTBSCertificate())),
					new x_2(x509Cert.getSerialNumber())));

			// Now add the signature digest algorithm.
			signerInfos.b(new kb(new k_2(digestOID), new b.b.f.kb()));

			// Put in the signed attributes
			bc authAttrs = new bc();

			// Put content type
			bc contentType = new bc();
			contentType.b(new k_2("1.2.840.113549.1.9.3"));
			contentType.b(new l(new k_2("1.2.840.113549.1.7.1")));
			authAttrs.b(new yb(contentType));

			// Put signing time
			bc signingTime = new bc();
			signingTime.b(new k_2("1.2.840.113549.1.9.5"));
			// Signing time is the device clock when this method runs, not when the bytes were
			// written.
			signingTime.b(new l(new ub(new Date())));
			authAttrs.b(new yb(signingTime));

			// Put message digest
			bc msgDigestAttr = new bc();
			msgDigestAttr.b(new k_2("1.2.840.113549.1.9.4"));
			// This attribute is what ties the signature to the written bytes, since those bytes
			// are never signed directly.
			msgDigestAttr.b(new l(new ad(msgDigest)));
			authAttrs.b(new yb(msgDigestAttr));

			// Include CRLs
			if (crls.length > 0) {
				bc revocationInfo = new bc();
				revocationInfo.b(new k_2("1.2.840.113583.1.1.8"));
				bc revs = new bc();
				for (int i = 0; i < crls.length; i++) {
					// Every CRL must be an X509CRL; the same encodings are added again to the
					// outer structure below.
					revs.b(new ib(new ByteArrayInputStream(((X509CRL) crls[i]).getEncoded())).dd());
				}
				revocationInfo.b(new l(new yb(new zb(true, 0, new yb(revs)))));
				authAttrs.b(new yb(revocationInfo));
			}

			// Put the authenticated attributes
			signerInfos.b(new zb(false, 0, new l(authAttrs)));

			// Encode the authenticated attributes for signing
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The attribute set is encoded again on its own, and only these bytes feed the
			// signature engine, so any attribute must be added before this point.
			wc encode = new wc(baos);
			encode.cb(new l(authAttrs));
			encode.close();

			// Update the signature and sign.
			signature.update(baos.toByteArray());

			// Include the signature algorithm.
			String keyOID = AlgorithmOids.getKeyAlgorithmOid(keyAlgorithm);
			signerInfos.b(new kb(new k_2(keyOID), new b.b.f.kb()));

			// Add the signature
			byte[] signature = this.signature.sign();
			signerInfos.b(new ad(signature));

			bc signedData = new bc();
			signedData.b(new x_2(1));
			signedData.b(digestAlgorithmsSet);
			// The content info carries only its type OID and no content, so a verifier needs the
			// signed bytes from elsewhere.
			signedData.b(contentT);
			signedData.b(new zb(false, 0, certChain));

			if (crls.length > 0) {
				bc crlCollection = new bc();
				for (int i = 0; i < crls.length; i++) {
					crlCollection.b(new ib(new ByteArrayInputStream(((X509CRL) crls[i]).getEncoded())).dd());
				}
				l crlCollectionSequence = new l(crlCollection);
				signedData.b(new zb(false, 1, crlCollectionSequence));
			}

			signedData.b(new l(new yb(signerInfos)));

			bc pkcs7Data = new bc();
			pkcs7Data.b(new k_2("1.2.840.113549.1.7.2"));
			pkcs7Data.b(new zb(0, new yb(signedData)));

			baos = new ByteArrayOutputStream();
			encode = new wc(baos);
			encode.cb(new yb(pkcs7Data));
			encode.close();

			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			// Encoding failures surface as PDFException with the IOException message;
			// GeneralSecurityException from signing or certificate encoding propagates unchanged.
			throw new PDFException("Error creating PKCS#7 signature: " + e.getMessage());
		}
	}

	@Override
	public void write(int b) {
		// Only the low eight bits of b are hashed, as the OutputStream contract requires.
		digest.update((byte) b);
	}

	@Override
	public void write(byte[] b) {
		digest.update(b);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		digest.update(b, off, len);
	}

}
