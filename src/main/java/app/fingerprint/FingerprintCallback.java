/*
 * Operations the fingerprint login presenter asks its attached view to perform.
 */
package app.fingerprint;

public interface FingerprintCallback {
	void showFingerprintDialog();

	void showFingerprintSetup();

	void hideFingerprintPrompt();

	void refresh();
}
