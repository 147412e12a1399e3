/*
 * Turns monitor events into immediate or delayed notification events. postEvent queues a Handler
 * message, and handleMessage routes time and redialing events to their handlers. Each handler
 * looks up the first matching active task, checks per-task counters kept in preferences, and calls
 * fireEvent. fireEvent builds the event from the task's "notif" action, then either sets an alarm
 * whose broadcast comes back to onReceive or dispatches at once under a wake lock.
 * flushPendingEvents clears the shared Handler queue and scheduledEvents, while the Calendar and
 * the wake lock are reused across calls.
 */
package app.monitor;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import platform.bridge.AlarmScheduler2;
import com.ixnebex.util.DataUtils;
import com.ixnebex.util.IntentExtras;
import com.ixvoza.ixnebex.event.IxneBexEvent;
import app.device.ServiceRegistry;
import app.ixnebex.ReceiverCompat;
import app.device4.StorageUtils;
import task.config.ActionElement;
import task.config.RuleElement;
import task.config.TaskConfig;
import app.tasks.TaskManager;
import device.telemetry.AppPreferences;
import device.telemetry.PreferencesEditor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class EventReceiver extends BroadcastReceiver implements android.os.Handler.Callback {

  /**
   * Static, so every instance shares it; held while pendingEvents is read.
   */
  private final static Object LOCK = new Object();

  /**
   * At most one lock is held: acquireWakeLock releases any earlier one before taking a new one,
   * and releaseWakeLock sets this back to null.
   */
  private PowerManager.WakeLock wakeLock;

  private final ArrayList pendingEvents = new ArrayList();

  /**
   * Events that fireEvent set an alarm for, without duplicates; within this class only
   * flushPendingEvents empties it.
   */
  private List scheduledEvents = new ArrayList();

  // Pending Handler messages for time event and redialing event
  private android.os.Handler handler;

  /**
   * Reused and reset on every getDelayUntilWindow call, so its value between calls carries no
   * meaning.
   */
  private Calendar calendar;

  /**
   * Source of active tasks; when null, findEvent finds nothing and no event fires.
   */
  private TaskManager eventStore;

  /**
   * The Handler takes the calling thread's Looper, so construction needs a thread that has one,
   * and handleMessage runs there. The receiver registers itself, not exported, for the same
   * versioned action that buildEventIntent uses, so alarms it schedules come back to onReceive.
   */
  EventReceiver(TaskManager eventStore2) {
    handler = new android.os.Handler(this);
    eventStore = eventStore2;
    calendar = Calendar.getInstance();
    calendar.setTimeInMillis(StorageUtils.getCurrentTime());
    IntentFilter tmEventDelayedFilter = new IntentFilter();
    tmEventDelayedFilter.addAction(DataUtils.prefixWithAppVersion("TM_EVENT_DELAYED"));

    ReceiverCompat.registerReceiverCompat(Monitor.getAppContext(), this, tmEventDelayedFilter,
        ReceiverCompat.ReceiverVisibility.RECEIVER_NOT_EXPORTED);
  }

  /**
   * Milliseconds from now until the window from windowHourStart:00 to windowHourEnd:00 opens, or 0
   * inside it, both ends included. With 9 and 17: at 07:15 it returns 6,300,000 (1h45m to 09:00);
   * at 12:00 it returns 0; at 20:30 the window has closed, so it waits for 09:00 the next day,
   * 45,000,000 ms.
   */
  private long getDelayUntilWindow(int windowHourStart, int windowHourEnd) {
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ");
    long currentTime = StorageUtils.getCurrentTime();
    calendar.setTimeInMillis(currentTime);
    // Minutes and seconds are zeroed so both bounds fall on the full hour.
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.HOUR_OF_DAY, windowHourStart);
    long windowStartTime = calendar.getTimeInMillis();

    calendar.set(Calendar.HOUR_OF_DAY, windowHourEnd);
    long timeUntilStart;
    if (currentTime > calendar.getTimeInMillis() || currentTime < windowStartTime) {
      if (currentTime < windowStartTime) {
        timeUntilStart = Math.abs(windowStartTime - currentTime);
      } else {
        calendar.set(Calendar.HOUR_OF_DAY, windowHourStart);
        // Moves the start to the next day; add rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        timeUntilStart = Math.abs(calendar.getTimeInMillis() - currentTime);
      }
    } else {
      timeUntilStart = 0;
    }
    return timeUntilStart;
  }

  /**
   * Every event uses the same action, with the event's hash code as request code. Extras don't
   * count when PendingIntents are matched, so each event gets its own PendingIntent, and one rebuilt
   * for the same event cancels it.
   */
  private PendingIntent buildEventIntent(IxneBexEvent event) {
    Intent intent = IntentExtras.putParcelableExtra(new Intent(
        DataUtils.prefixWithAppVersion("TM_EVENT_DELAYED")), "TM_EVENT_DELAYED_EXTRA", event);

    // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent carry this event's extra.
    return PendingIntent.getBroadcast(Monitor.getAppContext(), event.hashCode(),
        intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Only an action of type "notif" produces an event; any other action, or none, gives null and
   * fireEvent then does nothing. Fields map across as written, e.g. the ticker text becomes the
   * title and the action's title becomes the message.
   */
  private IxneBexEvent toIxneBexEvent(TaskConfig taskConfig) {
    IxneBexEvent ixneBexEvent = null;
    ActionElement actionElement = taskConfig.getActionElement();
    if (actionElement != null && actionElement.getType().equals("notif")) {
      ixneBexEvent = new IxneBexEvent();
      ixneBexEvent.setType(IxneBexEvent.EventType.NOTIFICATION);
      ixneBexEvent.setTitle(actionElement.getTickerText());
      ixneBexEvent.setMessage(actionElement.getTitle());
      ixneBexEvent.setCategory(actionElement.getSummary());
      ixneBexEvent.setAction(actionElement.getContent());
      ixneBexEvent.setEnabled(actionElement.isToneEnabled());
      if (actionElement.getAction() != null) {
        ixneBexEvent.setConfig(actionElement.getAction());
      }
      ixneBexEvent.setSource(taskConfig.getIdentifier());
    }
    return ixneBexEvent;
  }

  /**
   * Returns the first task active at the current time whose type matches and whose rule type
   * string equals typeId in decimal, e.g. typeId 3 matches rule type "3"; null if the store is
   * missing or nothing matches.
   */
  private TaskConfig findEvent(TaskConfig.TaskType taskType, int typeId) {
    TaskConfig taskConfig;
    if (eventStore == null) {
      taskConfig = null;
    } else {
      long currentTime = StorageUtils.getCurrentTime();
      List activeTasks = eventStore.getActiveTasks(currentTime);
      if (activeTasks.isEmpty()) {
        taskConfig = null;
      } else {
        Iterator iterator = activeTasks.iterator();
        taskConfig = null;
        while (iterator.hasNext()) {
          TaskConfig taskConfig2 = (TaskConfig) iterator.next();
          if (taskConfig2 != null && taskConfig2.getType() == taskType && taskConfig2.hasTaskRule()
              && taskConfig2.getTaskRule().getType().equals(String.valueOf(typeId))) {
            taskConfig = taskConfig2;
            break;
          }
        }
      }
    }
    return taskConfig;
  }

  private void acquireWakeLock() {
    try {
      if (wakeLock != null) {
        wakeLock.release();
      }
      // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running with the screen off. Errors are
      // logged, not thrown.
      wakeLock = ServiceRegistry.getPowerState()
          .newWakeLock(1, "TMEventEngine Wakelock");
      if (wakeLock != null) {
        wakeLock.acquire();
      }
    } catch (Exception exc) {
      Monitor.logError(exc);
    }
  }

  /**
   * Counts calls per task in preferences under identifier + "_tmEventCount" and returns true on
   * every numOfEvents-th call, resetting the count to 0. With 3: stored 0 becomes 1 (false), then
   * 2 (false), then 3 (true, stored as 0). A limit of 1 or less returns true without touching
   * storage.
   */
  private boolean checkTmEventCount(String str, int numOfEvents1) {
    if (numOfEvents1 <= 1) {
      return true;
    }
    String str2 = "_tmEventCount";
    String suffix = str + str2;
    int numOfEvents2 = AppPreferences.readInt(suffix, 0)
        + 1;
    boolean z = true;
    if (numOfEvents2 < numOfEvents1) {
      z = false;
    } else {
      numOfEvents2 = 0;
    }
    PreferencesEditor editor = new PreferencesEditor();
    String str3 = suffix;
    editor.putInt(str3, numOfEvents2);
    editor.apply();
    return z;
  }

  /**
   * Same counting under "_roEventCount", but a limit of 1 or less returns false. With 2: the first
   * call stores 1 and returns false, the second returns true and stores 0.
   */
  private boolean checkRoEventCount(String str, int recurrency) {
    if (recurrency <= 1) {
      return false;
    }
    String str2 = "_roEventCount";
    String suffix = str + str2;
    int recurrency2 = AppPreferences.readInt(suffix, 0)
        + 1;
    boolean z = true;
    if (recurrency2 < recurrency) {
      z = false;
    } else {
      recurrency2 = 0;
    }
    PreferencesEditor editor = new PreferencesEditor();
    String str3 = suffix;
    editor.putInt(str3, recurrency2);
    editor.apply();
    return z;
  }

  private void releaseWakeLock() {
    try {
      if (wakeLock != null) {
        wakeLock.release();
      }
      wakeLock = null;
    } catch (Exception exc) {
      Monitor.logError(exc);
    }
  }

  /**
   * Fires on each tm-counter hit until the recurrence counter, which only advances on those hits,
   * reaches its limit; that hit activates the task instead of firing, and handleTimeEvent skips
   * active tasks. With numOfEvents 2 and recurrency 3, events 2 and 4 fire and event 6 activates.
   * Recurrency 1 fires once and activates; 0 never activates here.
   */
  private boolean shouldFireTimeEvent(TaskConfig taskConfig, RuleElement ruleElement) {
    boolean checkTmEventCount = checkTmEventCount(taskConfig.getIdentifier(),
        ruleElement.getNumOfEvents());
    boolean checkRoEventCount = false;
    if (checkTmEventCount) {
      checkRoEventCount = checkRoEventCount(taskConfig.getIdentifier(),
          ruleElement.getRecurrency());
    }
    if (checkRoEventCount || ruleElement.getRecurrency() == 1) {
      taskConfig.activate();
    }
    return checkTmEventCount && !checkRoEventCount;
  }

  /**
   * i is the call duration and i2 the time span, as handleRedialingEvent passes them. The duration
   * must lie within the rule's min and max, ends included, and the span must not exceed its limit;
   * otherwise it returns false before any counter moves. After that the same counter rules as
   * shouldFireTimeEvent apply.
   */
  private boolean shouldFireRedialEvent(TaskConfig taskConfig, RuleElement ruleElement, int i, int i2) {
    boolean z;
    boolean z2;
    if (i < ruleElement.getRedialCallMinuteDurationMinSeconds()
        || i > ruleElement.getRedialCallMinuteDurationMaxSeconds()
        || i2 > ruleElement.getRedialCallTimeSpanSeconds()) {
      z = false;
    } else {
      z = true;
    }
    boolean z3 = false;
    if (!z) {
      return false;
    }
    boolean checkTmEventCount = checkTmEventCount(taskConfig.getIdentifier(),
        ruleElement.getNumOfEvents());
    boolean checkRoEventCount = false;
    if (checkTmEventCount) {
      z2 = true;
    } else {
      z2 = false;
    }
    if (z2) {
      checkRoEventCount = checkRoEventCount(taskConfig.getIdentifier(),
          ruleElement.getRecurrency());
    }
    if (checkRoEventCount || ruleElement.getRecurrency() == 1) {
      taskConfig.activate();
    }
    if (z && z2 && !checkRoEventCount) {
      z3 = true;
    }
    return z3;
  }

  private void dispatchEvent(IxneBexEvent ixneBexEvent) {
    synchronized (LOCK) {
      Iterator it = pendingEvents.iterator();
      if (it.hasNext()) {
        android.support.v4.media.session.b_2.a(it.next());
        throw null;
      }
    }
  }

  /**
   * The wait is the larger of the time until the rule's hour window and the transmission delay in
   * minutes. Inside the window with a 5-minute delay that is 300,000 ms, so an alarm is set;
   * inside the window with no delay the event is dispatched now.
   */
  private void fireEvent(TaskConfig taskConfig, RuleElement ruleElement) {
    IxneBexEvent ixneBexEvent = toIxneBexEvent(taskConfig);
    if (ixneBexEvent != null) {
      long max = Math.max(
          getDelayUntilWindow(ruleElement.getHourOfDayStart(), ruleElement.getHourOfDayEnd()),
          ruleElement.getMessageTransmissionDelayMinutes() * 60000L);
      if (max > 0) {
        scheduleAlarm(ixneBexEvent, max);
        // Kept so flushPendingEvents can cancel the alarm. contains relies on IxneBexEvent
        // equality.
        if (!scheduledEvents.contains(ixneBexEvent)) {
          scheduledEvents.add(ixneBexEvent);
        }
      } else {
        if (!Monitor.getInstance()
            .getTimeSource()
            .isOn()) {
          acquireWakeLock();
        }
        dispatchEvent(ixneBexEvent);
        // Runs whether or not a lock was taken just above, and drops whatever lock is held.
        releaseWakeLock();
      }
    }
  }

  private void scheduleAlarm(IxneBexEvent ixneBexEvent, long j) {
    StorageUtils.scheduleAlarm(buildEventIntent(ixneBexEvent), j);
  }

  /**
   * Tasks that are already active are skipped, which is how activation in shouldFireTimeEvent
   * stops further firing.
   */
  private void handleTimeEvent(MonitorEvent event) {
    TaskConfig findEvent = findEvent(TaskConfig.TaskType.EventTask, event.getTypeId());
    if (findEvent != null) {
      if (findEvent.hasTaskRule()
          && findEvent.hasActionElement()
          && !findEvent.isActive()) {
        RuleElement taskRule = findEvent.getTaskRule();
        if (shouldFireTimeEvent(findEvent, taskRule)) {
          fireEvent(findEvent, taskRule);
          // With a positive interval, the same type id is re-posted after that many seconds,
          // replacing any message still queued; the re-posted message carries no data.
          // handleMessage reads what as an EventType ordinal, so the type id has to be one.
          if (taskRule.getRecurrencyIntervalSec() > 0) {
            handler.removeMessages(event.getTypeId());
            handler.sendEmptyMessageDelayed(event.getTypeId(), taskRule.getRecurrencyIntervalSec() * 1000L);
          }
        }
      }
    }
  }

  private void handleRedialingEvent(MonitorEvent event) {
    BaseBundle bundle = event.getExtras();
    int i = 0;
    int i2;
    // Without extras, both duration and span stay 0.
    if (bundle != null) {
      i2 = bundle.getInt("CALL_DUR", 0);
      i = bundle.getInt("CALL_TIMESPAN", 0);
    } else {
      i2 = 0;
    }
    TaskConfig findEvent = findEvent(TaskConfig.TaskType.EventTask, event.getTypeId());
    if (findEvent != null) {
      if (findEvent.hasTaskRule()
          && findEvent.hasActionElement()
          && !findEvent.isActive()) {
        RuleElement taskRule = findEvent.getTaskRule();
        if (shouldFireRedialEvent(findEvent, taskRule, i2, i)) {
          fireEvent(findEvent, taskRule);
        }
      }
    }
  }

  @Override
  public boolean handleMessage(Message message) {
    try {
      // A what outside the enum's range throws, and the catch logs it. Returning false lets the
      // Handler also run its own handleMessage.
      MonitorEvent.EventType eventType = MonitorEvent.EventType.values()[message.what];
      Bundle data = message.getData();
      switch (eventType) {
        case TIME_EVENT:
          handleTimeEvent(new MonitorEvent(eventType, data));
          break;
        case REDIALING_EVENT:
          handleRedialingEvent(new MonitorEvent(eventType, data));
          break;
      }
    } catch (Exception exc) {
      Monitor.logError(exc);
    }
    return false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      // Only this receiver's versioned delayed action that carries the event extra is handled;
      // here a wake lock is always taken around dispatch, unlike in fireEvent.
      if (intent != null
          && intent.getAction() != null
          && intent.getAction()
          .equals(DataUtils.prefixWithAppVersion("TM_EVENT_DELAYED"))
          && intent.hasExtra("TM_EVENT_DELAYED_EXTRA")) {
        acquireWakeLock();
        dispatchEvent(
            (IxneBexEvent) IntentExtras.getParcelableExtra(intent, "TM_EVENT_DELAYED_EXTRA"));
        releaseWakeLock();
      }
    } catch (Exception exc) {
      Monitor.logError(exc);
    }
  }

  /**
   * For each event type with a queued message it removes those messages. On the first such type it
   * also cancels every scheduled alarm, rebuilding each PendingIntent with the same action and
   * hash code so it matches, and clears the list. If no message is queued, alarms stay set.
   */
  void flushPendingEvents() {
    for (MonitorEvent.EventType eventType : MonitorEvent.EventType.values()) {
      if (handler != null && handler.hasMessages(eventType.ordinal())) {
        handler.removeMessages(eventType.ordinal());
        if (!scheduledEvents.isEmpty()) {
          Iterator it = scheduledEvents.iterator();
          while (it.hasNext()) {
            PendingIntent buildEventIntent = buildEventIntent((IxneBexEvent) it.next());
            AlarmScheduler2 scheduler = ServiceRegistry.getAlarmScheduler();
            if (buildEventIntent != null) {
              scheduler.cancelAlarm(buildEventIntent);
            }
          }
          scheduledEvents.clear();
        }
      }
    }
  }

  /**
   * Builds a fresh Message per call with what set to the type id. A time event is dropped while a
   * message for its type is already queued, such as a repeat set by handleTimeEvent, so at most
   * one waits per time type; redialing events are always queued.
   */
  void postEvent(MonitorEvent monitorEvent) {
    if (handler != null) {
      Message obtainMessage = new Message();
      obtainMessage.what = monitorEvent.getTypeId();
      if (monitorEvent.getExtras() != null) {
        obtainMessage.setData(monitorEvent.getExtras());
      }
      if (monitorEvent.getType() != MonitorEvent.EventType.TIME_EVENT
          || !handler.hasMessages(monitorEvent.getTypeId())) {
        handler.sendMessage(obtainMessage);
      }
    }
  }
}
