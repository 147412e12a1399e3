package app.push.callbacks;

import android.text.TextUtils;

import it.vodafone.myVodafoneBusiness.push.ibm.InboxMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

/**
 * Questa classe contiene alcune utility per interagire coi messaggi presenti nell'Inbox.
 *
 */
public abstract class InboxMessageUtils {
  /** Permette di confrontare l'ordine tra due messaggi. I messaggi vengono ordinati in base alla sendDate. */
  private static Comparator dateComparator;

  /**
   * Permette di ottenere il messaggio identificato dal parametro inRichContentId.
   *
   * @param array ArrayList con tutti i messaggi.
   * @param inRich l'identificativo del messaggio che si sta cercando all'interno della lista inputMessages
   * @return Un istanza di InboxMessage oppure null se non viene trovato alcun messaggio.
   */
  public static InboxMessage findByRichContentId(List<InboxMessage> array, String inRich) {
    InboxMessage msg = null;

    // A null or empty list returns null without sorting. Otherwise the caller's list is sorted in
    // place, newest first, so the first match is the most recent message with that id.
    if (isNotEmpty(array)) {
      // Ordina i messaggi secondo la sendDate
      Collections.sort(array, InboxMessageUtils.getSendDateComparator());

      // Ricerca del messaggio.
      for (int i = 0; i <array.size(); i++) {
        InboxMessage m = array.get(i);
        // A message whose richContentId is null throws NullPointerException. A null inRich matches
        // nothing, because equalsIgnoreCase(null) is false.
        if (m.getRichContentId().equalsIgnoreCase(inRich)) {
          msg = m;
          break;
        }
      }
    }
    return msg;
  }

  /**
   * Permette di ottenere il messaggio identificato da inInboxMessageId.
   *
   * @param array ArrayList con tutti i messaggi.
   * @param inInboxMessageId l'identificativo del messaggio che si sta cercando all'interno
   * della lista inputMessages
   * @return Un istanza di InboxMessage oppure null se non viene trovato alcun messaggio.
   */
  public static InboxMessage findByInboxMessageId(List<InboxMessage> array, String inInboxMessageId) {
    InboxMessage msg = null;

    if (isNotEmpty(array)) {
      // Ricerca dell'inbox message id specifico.
      for (InboxMessage m : array) {
        // There is no sorting here, so the first match in the list's current order wins. A message
        // with a null inboxMessageId throws NullPointerException.
        if (m.getInboxMessageId().equalsIgnoreCase(inInboxMessageId)) {
          msg = m;
          break;
        }
      }
    }
    return msg;
  }

  /**
   * Permette di identificare dato un ArrayList, in esso, i messaggi non cancellati.
   *
   * @param inMessages ArrayList che contiene tutti i messaggi (ossia anche quelli cancellati)
   * @return ArrayList di messaggi non cancellati (ossia esclusi quelli cancellati)
   */
  public static List<InboxMessage> filterNotDeleted(List<InboxMessage> inMessages) {
    // This stays null for a null or empty input, so callers get null rather than an empty list in
    // that case.
    List<InboxMessage> msgs = null;

    if (isNotEmpty(inMessages)) {
      msgs = new LinkedList<>(); // Contenitore dei messaggi non cancellati
      for (InboxMessage m : inMessages) {
        // A null isDeleted is not equal to FALSE, so such messages are left out along with the
        // deleted ones.
        if (Boolean.FALSE.equals(m.isDeleted())) {
          msgs.add(m);
        }
      }
    }
    return msgs;
  }

  /**
   * Permette di ottenere la data corrente in forma di stringa.
   *
   * @return la data corrente in forma di stringa
   */
  public static String currentTimestamp() {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. Z writes
    // the device offset as +hhmm, for example +0100, and parseTimestamp reads the same pattern
    // back.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    return sdf.format(new Date());
  }

  /**
   * Permette di parsare il timestamp di tipo stringa in un oggetto di tipo Calendar.
   *
   * @param inTimestamp se nullo oppure in formato errato non verrà effettuato alcun parsing.
   * @return Un oggetto Calendar se inTimestamp non era nullo ed in formato corretto. Altrimenti restituirà null.
   */
  public static Calendar parseTimestamp(String inTimestamp) {
    Calendar calTimestamp = null;

    // Cerca di parsare il timestamp ma non interrompe in caso di errori
    try {
      // Only null and zero length are rejected here. A whitespace-only string reaches parse,
      // fails, is logged and gives null.
      if (isNotBlank(inTimestamp)) {
        // Parsa il campo sendDate
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // parse reads from the start of the text and may stop early, so trailing characters after
        // a valid timestamp do not cause a failure.
        Date timestamp = sdf.parse(inTimestamp);

        // Costruisce un oggetto calendar con la data del timestamp
        calTimestamp = Calendar.getInstance();
        calTimestamp.setTimeInMillis(timestamp.getTime());
      }
    } catch (Throwable t) {
      // Cattura l'errore nel caso in cui occorra
      Logger2.b(t.getLocalizedMessage());
    }

    return calTimestamp;
  }

  /**
   * Consente di effettuare il parsing del timestamp inTimestamp secondo il pattern inPattern.
   *
   * @param inTimestamp il timestamp da parsare.
   * @param inPattern il pattern di data da utilizzare.
   * @return un istanza di Calendar corrispondente al timestamp oppure null se inTimestamp oppure
   * inPattern erano nulli, errati oppure se occorrono errori.
   */
  public static Calendar parseTimestampWithPattern(String inTimestamp, String inPattern) {
    Calendar calTimestamp = null;

    try {
      // An invalid pattern throws IllegalArgumentException from the SimpleDateFormat constructor.
      // It is caught like a parse error and yields null.
      if (isNotBlank(inTimestamp) && isNotBlank(inPattern)) {
        // Parsa il campo inTimestamp
        SimpleDateFormat sdf = new SimpleDateFormat(inPattern);
        Date timestamp = sdf.parse(inTimestamp);

        // Costruisce un oggetto calendar con la data del timestamp
        calTimestamp = Calendar.getInstance();
        calTimestamp.setTimeInMillis(timestamp.getTime());
      }
    } catch (Throwable t) {
      // Cattura l'errore nel caso in cui occorra
      Logger2.b(t.getLocalizedMessage());
    }

    return calTimestamp;
  }

  /**
   * Permette di rendere disponibile un Comparator con il solo scopo di confrontare la sendDate
   * dei messaggi. Si tratta di un modo per ottenere un singleton del Comparator quindi.
   * Ne consegue che la creazione è lazy e avviene alla prima richiesta di Comparator.
   *
   * @return un Comparator con il solo scopo di confrontare la sendDate
   * dei messaggi
   */
  public static Comparator getSendDateComparator() {
    // Creation is lazy and unsynchronized, so concurrent first calls may each build a comparator.
    // The comparator keeps no state of its own.
    if (dateComparator == null) {
      // Sorts newest first. Messages whose sendDate does not parse are placed last. Both dates are
      // parsed again on every comparison.
      dateComparator = new Comparator() {
        /**
         * Permette di confrontare l'ordine tra due messaggi.
         *
         * @param inMsgA , InboxMessage da individuare
         * @param inMsgB , InboxMessage utilizzato come riferimento
         * @return Un valore intero negativo se inMsgA deve essere considerato prima di inMsgB.
         * Un valore intero positivo se inMsgA deve essere considerato dopo di inMsgB. Zero se è
         * indifferente l'ordine tra inMsgA ed inMsgB.
         */
        public int compareMessages(InboxMessage inMsgA, InboxMessage inMsgB) {
          // Serve per invertire l'ordine con cui compareTo confronta i due Calendar.
          // Se così non fosse i messaggi verrebbero mostrati in ordine cronologico invertito, dal
          // più vecchio a quello più recente.
          Calendar calA = parseTimestamp(inMsgA.getSendDate());
          Calendar calB = parseTimestamp(inMsgB.getSendDate());
          if (calA == null || calB == null) {
            return (calA == null ? 1 : 0) - (calB == null ? 1 : 0);
          }
          return calB.compareTo(calA);
        }

        public int compare(Object o1, Object o2) {
          // Both arguments are cast, so the sorted list must hold only InboxMessage instances.
          return compareMessages((InboxMessage) o1, (InboxMessage) o2);
        }
      };
    }

    return dateComparator;
  }

  /**
   * Permette di stabilire se il timestamp memorizzato nel parametro inTimestamp risulta essere
   * una data nel futuro.
   *
   * @param inTimestamp il Calendar da considerare
   * @return true se il timestamp risulta essere nel futuro. False altrimenti.
   */
  public static boolean isInFuture(Calendar inTimestamp) {
    boolean result = false;

    // A null timestamp returns false. Otherwise the result is true only when the timestamp is
    // strictly after the current instant.
    if (inTimestamp != null) {
      // Verifica se il timestamp è venuto prima o dopo la data corrente
      result = Calendar.getInstance().before(inTimestamp);
    }

    return result;
  }

  /**
   * Verifica se una collezione contiene valori.
   *
   * @param list , collezione di valori
   * @return true se contiene almeno un valore. False altrimenti, e.g. se è null oppure è vuota.
   */
  public static boolean isNotEmpty(Collection list) {
    return list != null && list.isEmpty() == false;
  }

  /**
   * Verifica se una stringa è non nulla ed ha lunghezza maggiore zero.
   *
   * @param str , stringa di caratteri
   * @return true se la stringa è non nulla ed ha lunghezza diversa da zero. False altrimenti,
   * e.g. se è null oppure ha lunghezza nulla.
   */
  public static boolean isNotBlank(String str) {
    // TextUtils.isEmpty checks only for null and zero length, so " " counts as not blank.
    return TextUtils.isEmpty(str) == false;
  }





  /**
   * Permette di ottenere il campo content di un generico messaggio.
   *
   * @param inMsg , il messaggio
   * @param inContentAttrName , nome dell'attributo da recuperare
   * @return il content del messaggio inMsg idicato dal nome in inContentAttrName
   */
  public static com.google.gson.JsonElement getContentElement(InboxMessage inMsg, String inContentAttrName) {
    com.google.gson.JsonElement el = null;

    try {
      // A null content, or any error from the lookup, is caught and logged, and the method returns
      // null.
      if (inMsg != null && TextUtils.isEmpty(inContentAttrName) == false) {
        el = inMsg.getContent().get(inContentAttrName);
      }
    } catch (Throwable t) {
      // Cattura l'errore nel caso in cui occorra
      Logger2.b(t.getLocalizedMessage());
    }
    return el;
  }

  /**
   * Permette di ottenere come stringa il valore dell'attributo inContentAttrName nel content del messaggio.
   *
   * @param inMsg , il messaggio da cui estrarre l'attributo
   * @param inContentAttrName , nome dell'attributo da recuperare
   * @return il valore dell'attributo come stringa, oppure null se assente.
   */
  public static String getContentString(InboxMessage inMsg, String inContentAttrName) {
    String result = null;

    try {
      if (inMsg != null && TextUtils.isEmpty(inContentAttrName) == false) {
        com.google.gson.JsonElement el = getContentElement(inMsg, inContentAttrName);
        if (el != null) {
          // An exception from this conversion is logged and null is returned instead.
          result = el.getAsString();
        }
      }
    } catch (Throwable t) {
      // Cattura l'errore nel caso in cui occorra
      Logger2.b(t.getLocalizedMessage());
    }

    return result;
  }

}
