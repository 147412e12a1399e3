package app.status;

import app.dashboard3.ProgressStatus;

/**
 * Interfaccia per oggetti che espongono uno stato.
 */
public interface StatusHolder {
	/**
	 * Metodo che ritorna lo stato corrente dell'oggetto.
	 *
	 * @return ProgressStatus stato attuale
	 */
	ProgressStatus getStatus();
}
