/*
 * Queues and dispatches incoming deep-link intents. For each one it decides whether to open it
 * now, defer it until the startup flow ends or the user logs in, or answer with an error popup.
 * handleIntent is the entry point: it either replays the deferred intent with the lowest priority
 * value or resolves a fresh one. routeIntent then checks the startup state and offers the intent
 * to handleAcousticNotification, then handleFirebaseNotification, then openFallbackLink. Deferred
 * intents sit in one static list holding at most one entry per priority type, and links are opened
 * through launchDeepLink.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.ButtonDialogAction;
import app.action.NavigationCommand;
import app.credentials.SafeIntentLauncher;
import app.model.NavigationModel;
import app.navigation.Command;
import app.navigation.UrlCommandParser;
import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;

import analytics.AnalyticsTracker;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger2;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.PriorityIntent;
import it.vodafone.myVodafoneBusiness.data.api.entity.PriorityIntentType;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.push.ibm.InboxMessage;
import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushUtils;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Classe di supporto per la gestione degli Anchors (ovvero dei link deferiti o propagati dall'esterno dell'applicazione)
 * Poichè l'app può avere dei link in coda quando effettua il flusso di avvio, deve esistere una coda dedicata
 */
public final class AnchorManager
{
    /**
     * Shared singleton; every caller works on the same static queue below.
     */
    public static final AnchorManager instance   = new AnchorManager();

    /**
     * Raw list of PriorityIntent entries shared by all callers; deferIntent keeps at most one
     * entry per priority type, so its size never exceeds the number of distinct types deferred.
     */
    private static final ArrayList          pendingIntents  = new ArrayList();

    private AnchorManager()
    {
    }

    // -------------------------------------
    // PRIVATE MEMBER IMPLEMENTATION
    // -------------------------------------

    private Intent buildIntentFromExtras(Intent intent) {

        // Used when an intent has no data URI: only a non-empty "x-url" extra becomes a new
        // ACTION_VIEW intent, and every other extra or flag of the original is dropped. Missing
        // extras, a missing key or an empty string all yield null, which handleIntent treats as
        // nothing to route.
        Bundle bundle = intent.getExtras();
        String s = (bundle != null) ? bundle.getString("x-url") : null;

        s = (s != null && s.length() != 0) ? s : null;

        if (s != null)
            return new Intent(Intent.ACTION_VIEW, Uri.parse(s));

        return null;
    }

    /**
     * Returns true whenever isAcousticPush accepts the intent, meaning it is consumed whether it
     * was opened, deferred or only answered with a popup; false lets routeIntent try the next
     * handler. It repeats the lookups of isAcousticPush to get the inbox message by richContentId
     * and the msisdn from both the "x-m" query parameter and the message payload.
     */
    private boolean handleAcousticNotification(FragmentActivity activity, Intent intent)
    {
        Logger2.instance.debug("Anchor: check if AcousticNotification");

        String s = "";
        boolean rc = false;

        if (isAcousticPush(intent))
        {
            Logger2.instance.debug("Anchor: AcousticNotification type confirmed");

            Uri uri = intent.getData();
            String richContentId = uri != null ? uri.getQueryParameter("richContentId") : null;
            InboxMessage inboxMessage = InboxMessageUtils.findByRichContentId(InboxHolder.INSTANCE.getItems(), richContentId);
            boolean isPnLevelD = IbmPushUtils.isDebugPriority(inboxMessage);
            String msisdnPayload = IbmPushUtils.getMsisdn(inboxMessage);
            List msisdnList = UserModel.INSTANCE.getMsisdns();
            String msisdnQueryParam = uri != null ? uri.getQueryParameter("x-m") : null;

            Logger2.instance.debug("Anchor: AcousticNotification richContentId= [%s]", richContentId);
            Logger2.instance.debug("Anchor: AcousticNotification inboxMessage= [%s]", inboxMessage);
            Logger2.instance.debug("Anchor: AcousticNotification isPnLevelD= [%s]", isPnLevelD);
            Logger2.instance.debug("Anchor: AcousticNotification msisdnPayload= [%s]", msisdnPayload);
            Logger2.instance.debug("Anchor: AcousticNotification msisdnQueryParam= [%s]", msisdnQueryParam);
            Logger2.instance.debug("Anchor: AcousticNotification msisdnList= [%s]", msisdnList);

            // Logged-in decision order matters: a non-empty query msisdn settles the case alone,
            // then a missing message, then expiry, then debug priority (which skips every msisdn
            // check), then the payload msisdn.
            if (UserModel.INSTANCE.isLogged())
            {
                Logger2.instance.debug("Anchor: AcousticNotification with user logged in");

                // il queryParam ha la precedenza rispetto al payload, nel caso valorizzato
                if (msisdnQueryParam != null && msisdnQueryParam.length() != 0)
                {
                    // se arriva un msisdn come queryparam nella deeplink e tale parametro è riconosciuto
                    // procedo con l'elaborazione
                    if (msisdnList.contains(msisdnQueryParam))
                    {
                        Logger2.instance.debug("Anchor: AcousticNotification with valid query param msisdn - launch Intent= %s", uri);

                        launchDeepLink(activity, uri);

                    }
                    // altrimenti mostro il messaggio di mismatch e delay apertura
                    else
                    {
                        Logger2.instance.debug("Anchor: AcousticNotification with query param msisdn not included into products list");

                        // The original intent is kept in the High slot so it can be replayed later
                        // through peekNextIntent; e.g. x-m="A" with user msisdns ["B"] defers it,
                        // shows the popup formatted with "A" and tracks code 2.
                        deferIntent(intent, PriorityIntentType.High.INSTANCE);

                        s = activity.getString(R.string.error_msisdn_not_match, (msisdnQueryParam));

                        showErrorPopup(activity, s);

                        AnalyticsTracker.trackInformativePopup(2);

                        Logger2.instance.debug("Anchor: AcousticNotification delay Intent= %s", uri);
                    }

                    // Returning here means neither the message, expiry nor payload checks run once
                    // a query msisdn is present, matched or not.
                    return true;
                }

                // se il queryParam non è valorizzato uso il payload come match di riferimento
                if (inboxMessage == null)
                {
                    Logger2.instance.debug("Anchor: AcousticNotification with no inboxMessage");

                    // segnalo al ricevente l'errore con il caricamento dello storage
                    s = activity.getString(R.string.push_not_loaded);

                    // Unlike the mismatch paths, the intent is not deferred, so it is dropped
                    // after the popup.
                    showErrorPopup(activity, s);

                    AnalyticsTracker.trackAppLaunch();

                    return true;
                }

                // -------------------------------------
                // EXPIRATION CHECK
                // -------------------------------------

                if (!IbmPushUtils.isNotExpired(inboxMessage))
                {
                    Logger2.instance.debug("Anchor: AcousticNotification is expired");

                    // segnalo al ricevente l'errore di scadenza
                    s = activity.getString(R.string.push_expired);
                    showErrorPopup(activity, s);

                    AnalyticsTracker.trackInformativePopup(4);

                    // L'intento scaduto viene comunque consumato e non viene accodato
                    return true;
                }

                // PN di Debug
                if (isPnLevelD)
                {
                    // Debug-priority messages open even when the payload msisdn is not among the
                    // user's numbers.
                    Logger2.instance.debug("Anchor: AcousticNotification with pnLevel D - launch Intent= %s", uri);

                    launchDeepLink(activity, uri);

                    return true;
                }

                // msisdn impostato nel payload ma vuoto o null
                if (msisdnPayload == null || msisdnPayload.length() == 0)
                {
                    // With no msisdn in the query or the payload there is nothing to match, so the
                    // link opens for any logged-in user.
                    Logger2.instance.debug("Anchor: AcousticNotification else case - launch Intent= %s", uri);

                    launchDeepLink(activity, uri);

                }
                // msisdn valido impostato nel payload
                else if (msisdnList.contains(msisdnPayload))
                {
                    Logger2.instance.debug("Anchor: AcousticNotification with valid payload msisdn - launch Intent= %s", uri);

                    launchDeepLink(activity, uri);
                }
                // mismatch impostazione payload e delay apertura
                else
                {
                    Logger2.instance.debug("Anchor: AcousticNotification with payload msisdn different from current");

                    deferIntent(intent, PriorityIntentType.High.INSTANCE);

                    s = activity.getString(R.string.error_msisdn_not_match, (msisdnPayload));

                    showErrorPopup(activity, s);

                    AnalyticsTracker.trackInformativePopup(2);
                }
            }
            // GESTIONE UTENTE SLOGGATO
            else
            {
                // Logged-out users never reach the message, expiry or msisdn checks; the intent is
                // parked in the High slot and those checks run again if it is replayed.
                Logger2.instance.debug("Anchor: AcousticNotification with user not logged");

                Logger2.instance.debug("Anchor: AcousticNotification delay Intent= %s", uri);

                // delay apertura e messaggio
                deferIntent(intent, PriorityIntentType.High.INSTANCE);

                s = activity.getString(R.string.push_require_authentication);

                showErrorPopup(activity, s);

                AnalyticsTracker.trackInformativePopup(3);
            }

            // Every branch above that did not return early ends here, so any recognised
            // notification reports true.
            rc = true;
        }
        else
        {
            Logger2.instance.debug("Anchor: Not an AcousticNotification type");
        }

        return rc;
    }

    /**
     * Last resort in routeIntent: the data URI is opened as it is, with no user or msisdn checks,
     * and a null URI is passed to UrlCommandParser unchanged.
     */
    private void openFallbackLink(FragmentActivity activity, Intent intent)
    {
        Logger2.instance.debug("Anchor: it's not a notification anchor");
        Logger2.instance.debug("launch Intent= %s", intent.getData());
        launchDeepLink(activity, intent.getData());
    }

    /**
     * Same contract as handleAcousticNotification, where true means the intent was consumed. Its
     * checks use string extras rather than the URI, and caseValue is only logged.
     */
    private boolean handleFirebaseNotification(FragmentActivity activity, Intent intent)
    {
        Logger2.instance.debug("Anchor: check if FirebaseNotification");

        String s = "";
        boolean rc = false;

        if (isFirebasePush(intent))
        {
            Logger2.instance.debug("Anchor: FirebaseNotification type confirmed");

            Bundle bundle = intent.getExtras();

            String msisdn = bundle != null ? bundle.getString("msisdn") : null;
            String senderId = bundle != null ? bundle.getString("senderId") : null;
            String caseValue = bundle != null ? bundle.getString("caseValue") : null;
            String pushDelegationCustCode = bundle != null ? bundle.getString("delegationCustCode") : null;
            String currentDelegationCustCode = UserModel.INSTANCE.getDelegationCode();

            Logger2.instance.debug("Anchor: FirebaseNotification msisdn= [%s]", msisdn);
            Logger2.instance.debug("Anchor: FirebaseNotification senderId= [%s]", senderId);
            Logger2.instance.debug("Anchor: FirebaseNotification caseValue= [%s]", caseValue);
            Logger2.instance.debug("Anchor: FirebaseNotification pushDelegationCustCode= [%s]", pushDelegationCustCode);
            Logger2.instance.debug("Anchor: FirebaseNotification currentDelegationCustCode= [%s]", currentDelegationCustCode);

            if (UserModel.INSTANCE.isLogged())
            {
                Logger2.instance.debug("Anchor: FirebaseNotification with user logged in");

                // A missing or empty senderId consumes the intent silently: no link, popup or
                // deferral.
                if (senderId == null || senderId.length() == 0)
                {
                    Logger2.instance.debug("Anchor: FirebaseNotification with no senderId");
                    return true;
                }

                // The popup shows only when the push carries a non-empty code that is neither
                // IGNORE_CUSTCODE nor the current code, both compared ignoring case. For example,
                // push "abc" with current "ABC" passes, and a null current code counts as
                // different.
                if
                    (
                        (
                            pushDelegationCustCode != null &&
                            pushDelegationCustCode.length() != 0 &&
                            !StringsKt.equals(pushDelegationCustCode, "IGNORE_CUSTCODE", true) &&
                            !StringsKt.equals(pushDelegationCustCode, currentDelegationCustCode, true)
                        )
                    )
                {
                    Logger2.instance.debug("Anchor: FirebaseNotification with wrong delegationCustCode or equals 'IGNORE_CUSTCODE'");

                    s = activity.getString(R.string.generic_push_require_different_user);

                    showErrorPopup(activity, s);
                    return true;
                }

                // The msisdn is checked only when present; a mismatch shows the popup without
                // deferring the intent, unlike handleAcousticNotification.
                if (msisdn != null && msisdn.length() != 0 && !UserModel.INSTANCE.getMsisdns().contains(msisdn))
                {
                    Logger2.instance.debug("Anchor: FirebaseNotification with wrong msisdn");

                    s = activity.getString(R.string.generic_push_require_different_user);

                    showErrorPopup(activity, s);
                    return true;
                }

                Logger2.instance.debug("Anchor: FirebaseNotification launch Intent= %s", intent.getData());

                launchDeepLink(activity, intent.getData());

            }
            else
            {
                Logger2.instance.debug("Anchor: FirebaseNotification with user not logged");

                // Deferral uses the same High slot as handleAcousticNotification, so deferring
                // from one handler replaces an intent deferred by the other.
                Logger2.instance.debug("Anchor: FirebaseNotification delay Intent= %s", intent.getData());

                // delay apertura e messaggio
                deferIntent(intent, PriorityIntentType.High.INSTANCE);

                s = activity.getString(R.string.generic_push_require_authentication);

                showErrorPopup(activity, s);
            }

            rc = true;
        }
        else
        {
            Logger2.instance.debug("Anchor: Not a FirebaseNotification type");
        }

        return rc;
    }

    /**
     * Needs both an intent and a data URI. It is accepted when IbmPushUtils recognises the intent,
     * when either msisdn source is non-empty, or when the inbox message has debug priority. Any
     * exception from the lookups is logged and reads as false.
     */
    private boolean isAcousticPush(Intent intent)
    {
        boolean result = false;

        Uri uri = (intent != null) ? intent.getData() : null;

        if (intent != null && uri != null)
        {
            try
            {
                String richContentId = uri.getQueryParameter("richContentId");
                InboxMessage inboxMessage = InboxMessageUtils.findByRichContentId(InboxHolder.INSTANCE.getItems(), richContentId);
                boolean isPnLevelD = IbmPushUtils.isDebugPriority(inboxMessage);
                String msisdnPayload = IbmPushUtils.getMsisdn(inboxMessage);
                String msisdnQueryParam = uri.getQueryParameter("x-m");

                result = IbmPushUtils.isIbmPushIntent(intent) || !TextUtils.isEmpty(msisdnQueryParam) || !TextUtils.isEmpty(msisdnPayload) || isPnLevelD;
            }
            catch (Throwable e)
            {
                Logger2.instance.warn("AnchorManager.isAcousticPush() failed with error: %s", new Object[]
                        {
                            e.getLocalizedMessage(),
                        });
            }
        }

        return result;
    }

    /**
     * Needs extras to be present. An "intentType" extra of 1, or a data string containing either
     * marker (case-sensitive), is enough; otherwise a non-empty "notificationId" extra decides. A
     * null data URI becomes the text "null", so the contains checks cannot throw on it.
     */
    private boolean isFirebasePush(Intent intent)
    {
        boolean result = false;

        Bundle bundle = (intent != null) ? intent.getExtras() : null;

        if (intent != null && bundle != null)
        {
            try
            {
                Uri intentUri = intent.getData();
                int _pushType = bundle.getInt("intentType", 0);
                String _data = String.valueOf(intentUri);

                if (_pushType == 1
                    ||
                    StringsKt.contains(_data, "open_snow_notification", false) ||
                    StringsKt.contains(_data, "open_news_notification", false))
                {
                    result = true;
                }
                else
                {
                    String notificationId = bundle.getString("notificationId");
                    result = notificationId != null && notificationId.length() != 0;
                }
            }
            catch (Throwable e)
            {
                Logger2.instance.warn("AnchorManager.isFirebasePush() failed with error: %s", new Object[]
                        {
                            e.getLocalizedMessage(),
                        });
            }
        }

        return result;
    }

    /**
     * Every link this class opens goes through here: the URI is resolved to a Command, which
     * NavigationModel adds and runs against the activity.
     */
    private void launchDeepLink(FragmentActivity activity, Uri uri)
    {
        // risolvo il comando associato all'uri
        Command command = UrlCommandParser.resolveFragment(uri);

        NavigationModel.getInstance().addAndExecuteCommand(command, activity);
    }

    /**
     * Order of checks: a URI matching route 33 opens at once even during startup, and anything
     * else arriving before the splash is shown is deferred at Default priority. After startup the
     * two notification handlers get the intent in turn, and the plain link is the fallback.
     */
    private void routeIntent(FragmentActivity activity, Intent intent)
    {
        // -------------------------------------
        // ESTRAZIONE E GESTIONE DEL PATH
        // -------------------------------------

        Uri uri = intent.getData();

        // se lo startupFlow non è ancora stato terminato è necessario accodare l'intent al fine di mostrarlo
        // il prima possibile una volta concluso il flusso di avvio (open app)

        boolean isStartupFlowEnded = AccessPresenter.getInstance().isSplashShown();
        Object[] objects = new Object[]{isStartupFlowEnded};
        Logger2.instance.debug("isStartupFlowEnded: %s", objects);

        // I link di redirect verso il Play Store vengono gestiti subito
        if (uri != null && UrlCommandParser.matchRoute(uri) == 33)
        {
            Logger2.instance.debug("launch Intent Play Store= %s", uri.toString());

            launchDeepLink(activity, uri);

        }
        // Se lo splash non è stato mostrato, allora salvo intent per avviarlo dopo sulla splash
        else if (!isStartupFlowEnded)
        {
            Logger2.instance.debug("delay Intent= %s", String.valueOf(uri));

            deferIntent(intent, PriorityIntentType.Default.INSTANCE);
        }
        else
        {
            // Handler della notifica Acoustic
            if (handleAcousticNotification(activity, intent))
            {
                return;
            }

            // ora gestiamo gli eventi da altri Intent ma tipo Firebase
            if (handleFirebaseNotification(activity, intent))
            {
                return;
            }

            openFallbackLink(activity, intent);
        }
    }

    /**
     * Builds a popup URI with an empty title and the message as description, inserted by
     * String.format, and runs it through ButtonDialogAction as an ERROR dialog. Arrays.copyOf only
     * copies the argument array, so the format receives the same two values.
     */
    private void showErrorPopup(FragmentActivity activity, String s)
    {
        NavigationCommand positionButtonDialog = new ButtonDialogAction().setType(VodafoneDialog.Type.ERROR);
        String vodafoneBusinessUrl = "myvfitbiz://popup?title=%1$s&description=%2$s";
        Object[] params = new Object[]{"", s};
        String vodafoneBusinessUrlBuilt = String.format(vodafoneBusinessUrl, Arrays.copyOf(params, params.length));
        positionButtonDialog.toCommand(Uri.parse(vodafoneBusinessUrlBuilt)).execute(activity);
    }

    // -------------------------------------
    // PUBLIC MEMBER IMPLEMENTATION
    // -------------------------------------

    public void deferIntent(Intent intent, PriorityIntentType item)
    {
        // Replaces rather than appends: any entry with an equal priority type is removed first, so
        // deferring twice with High keeps only the second intent.
        ArrayList arrayList = pendingIntents;
        // un solo intent in coda per ciascuna priorità
        CollectionsKt.removeAll((List) arrayList, new Function1() {
            @Override
            public final Boolean invoke(Object s) {
                PriorityIntent it = (PriorityIntent) s;
                return Intrinsics.areEqual(it.getPriorityType(), item);
            }
        });

        pendingIntents.add(new PriorityIntent(item, intent));
    }

    public void flushDeferredIntents()
    {
        // Sorts by ascending priority value and drops the first entry, the same one peekNextIntent
        // returns. The stable sort keeps insertion order among equal values, matching
        // peekNextIntent's first-found minimum, and an empty queue is left untouched.
        ArrayList arrayList = pendingIntents;

        if (!arrayList.isEmpty())
        {
            if (arrayList.size() > 1)
            {
                CollectionsKt.sortWith(arrayList, (Comparator)(new Comparator() {

                    @Override
                    public final int compare(Object a, Object b)
                    {
                        return ComparisonsKt.compareValues(((PriorityIntent)a).getPriorityType().getPriorityValue(), ((PriorityIntent)b).getPriorityType().getPriorityValue());
                    }
                }));
            }

            // rimuovo l'intent con la priorità più alta
            CollectionsKt.removeFirst(arrayList);
        }
    }

    public void clearDeferredIntents()
    {
        // Drops every deferred intent of every priority.
        pendingIntents.clear();
    }

    /**
     * Returns the intent with the lowest priority value without removing it, or null on an empty
     * queue. The strict > comparison keeps the earliest entry on ties, so entries with values 2,
     * 0, 0 yield the first 0.
     */
    public Intent peekNextIntent()
    {
        Iterator<PriorityIntent> iterator = pendingIntents.iterator();

        PriorityIntent minPriorityIntentElement;
        if (!iterator.hasNext())
            minPriorityIntentElement = null;
        else
        {
            minPriorityIntentElement = iterator.next();

            if (iterator.hasNext())
            {
                int minPriorityValue = minPriorityIntentElement.getPriorityType().getPriorityValue();
                do {
                    PriorityIntent priorityIntentElement = iterator.next();
                    int priorityValue = priorityIntentElement.getPriorityType().getPriorityValue();

                    if (minPriorityValue > priorityValue) {
                        minPriorityIntentElement = priorityIntentElement;
                        minPriorityValue = priorityValue;
                    }

                } while (iterator.hasNext());
            }
        }

        return minPriorityIntentElement != null ? minPriorityIntentElement.getIntent() : null;
    }

    /**
     * Null activity or intent is ignored. If the intent is the one peekNextIntent would return, it
     * is removed from the queue before routing, so a replayed intent leaves the queue once handled
     * and re-enters it only if routing defers it again.
     */
    public void handleIntent(FragmentActivity activity, Intent intent)
    {
        // Verifica parametri
        if (activity == null || intent == null)
            return;

        // Intrinsics.areEqual is a null-safe equals; with an empty queue peekNextIntent gives
        // null, which never matches the non-null intent.
        if (Intrinsics.areEqual(peekNextIntent(), intent))
        {
            Logger2.instance.debug("Processo pendingIntent prioritario = %s", peekNextIntent() != null ? peekNextIntent().getData() : null);

            // rimuovo l'intent prioritario dopo aver ordinato la coda
            flushDeferredIntents();

            // ...e poi vado avanti a processare l'intent corrente
            routeIntent(activity, intent);
        }
        else
        {
            // intentType is read here only for logging; isFirebasePush reads it again from the
            // extras.
            int pushType = intent.getIntExtra("intentType", 0);

            Uri intentUri = intent.getData();
            String uri = (intentUri != null) ? intentUri.toString() : null;

            Logger2.instance.debug("pushType=[%s] uri=[%s]", pushType, uri);

            // Intents without data fall back to the "x-url" extra, and one with neither yields
            // null and is dropped; the result must also pass SafeIntentLauncher.isAllowedIntent to
            // be routed.
            Intent resolvedIntent = intent.getData() != null ? intent : (intent.getExtras() != null ? this.buildIntentFromExtras(intent) : null);
            if (resolvedIntent != null && SafeIntentLauncher.isAllowedIntent(resolvedIntent))
            {
                routeIntent(activity, resolvedIntent);
            }
        }
    }

}
