/*
 * Runs a configured series of speed-test steps one after another through a SpeedTestController and
 * reports progress to a TaskListener. start checks the network, battery and display conditions,
 * registers the controller and posts message 9999 to the looper handler, whose handleMessage
 * starts the first step. The controller calls back into onResult with event codes, and most
 * completion or failure codes call runNextTest, which clears the first pending entry in
 * pendingTests and launches that step. The web-page step is built on the main thread through
 * uiHandler. Code 2 ends the run through finishTests and unregister, while stop sets a flag that
 * makes runNextTest do nothing.
 */
package app.autotest;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.speedtest.AvailabilityResult;
import battery.BatterySnapshot;
import com.ixnebex.util.Logger2;
import jalbelia.PageLoadTimingClient;
import app.events.SkipSessionEvent;
import app.monitor.Monitor;
import app.device4.NetworkUtils;
import scheduling.Schedulers;
import speedtest.BundleCallback;
import speedtest.SpeedTestController;

public class SpeedTestRunner implements Handler.Callback, TaskRunnerListener, BundleCallback {
   private final Handler handler;
   private final Handler uiHandler;
   private TaskListener listener;
   private Context context;
   private SpeedTestController tester;
   /**
    * Indexed by TestType ordinal; an entry is 0 when that test is disabled or already started,
    * otherwise it holds the step code passed to runTestStep, e.g. 2 for download or 5 for website.
    */
   private int[] pendingTests = {0, 0, 0, 0, 0, 0, 0};
   /**
    * Step code that runNextTest runs once before any pending test; the constructor sets it to 0
    * and runNextTest sets it to -1 after using it.
    */
   private int resumeType;
   /**
    * Counts code-400 events since the last page load; loadTestPage resets it to 0, so only the
    * first 400 after a load moves on.
    */
   private int attempts;
   private AutoSpeedTask config;
   /**
    * Set by stop and cleared by start; while it is true, runNextTest returns at once and
    * finishTests reports no success.
    */
   private boolean stopped;
   /**
    * Minimum battery level from the config, or -1 when there is no config.
    */
   private int batteryThreshold;
   private AutoTestTask speedTest;
   private int[] instantMeasures = {Integer.MIN_VALUE, Integer.MIN_VALUE}; // circular buffer of the last two instant measures
   private int instantIndex = 0;


   /**
    * The ordinals index pendingTests and runNextTest scans them in this order, so download starts
    * before upload, and so on.
    */
   public enum TestType {
      ROSTTypeDownload, ROSTTypeUpload, ROSTTypePingHttp, ROSTTypePing, ROSTTypeWebsite, ROSTTypeVideo, ROSTTypeDNSRequest
   }

   @Override
   public void unregister() {
      if (tester != null) {
         tester.unregisterListener();
         tester.clearMessages();
         tester.clearListener();
         tester = null;
      }
      handler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onResult(int code, int resultType, Bundle extraData) {
      switch (code) {
         case 24:
            // Code 24 stores a live measure, or 0 when the bundle lacks the key; the index cycles
            // 0, 1, 0, so the oldest of the two values is overwritten.
            instantMeasures[instantIndex] = extraData.getInt("INSTANT_MEASURE", 0);
            instantIndex = (instantIndex + 1) % 2;
            break;
         case 1002:
            handleSkipped(extraData);
            break;
         case 400:
            onEvent400();
            break;
         case 312:
            onEvent312();
            break;
         case 202:
            onEvent202();
            break;
         case 300:
            onEvent300();
            break;
         case 802:
            onEvent802();
            break;
         case 102:
            onEvent102();
            break;
         // A failed stream goes on unless skip is set, when the controller ends the run itself.
         case 103:
         case 203:
            if (!config.isSkip()) runNextTest();
            break;
         case 709:
            onEvent709();
            break;
         case 1000:
            runNextTest();
            break;
      }
      // events 501-507 need no further handling
      if (code >= 501 && code <= 507) {
         return;
      }
      if (code == 2) {
         tester.unregisterListener();
         finishTests();
      } else {
         typeForCode(code);
      }
   }

   /**
    * Takes the config from the task, creates the controller with this runner as its callback, and
    * fills pendingTests with the step code of each enabled test; a test whose flag is off stays 0
    * and never runs.
    */
   SpeedTestRunner(TaskListener listener, AutoTestTask test, Looper looper) {
      this.speedTest = test;
      this.context = Monitor.getAppContext();
      this.listener = listener;
      this.handler = new Handler(looper, this);
      this.uiHandler = Schedulers.main().getHandler();
      this.config = test != null ? test.autoSpeedTask : null;
      this.batteryThreshold = config != null ? config.getBatteryThreshold() : -1;
      this.tester = SpeedTestController.create(context, config);
      this.tester.setListener(this);
      int type = TestType.ROSTTypeDownload.ordinal();
      if (this.config.isDlEnabled()) {
         this.pendingTests[type] = 2;
      }
      type = TestType.ROSTTypeUpload.ordinal();
      if (this.config.isUlEnabled()) {
         this.pendingTests[type] = 3;
      }
      type = TestType.ROSTTypePingHttp.ordinal();
      if (this.config.isHttpingEnabled()) {
         this.pendingTests[type] = 6;
      }
      type = TestType.ROSTTypePing.ordinal();
      if (this.config.isPingEnabled()) {
         this.pendingTests[type] = 4;
      }
      type = TestType.ROSTTypeWebsite.ordinal();
      if (this.config.isWebEnabled()) {
         this.pendingTests[type] = 5;
      }
      type = TestType.ROSTTypeVideo.ordinal();
      if (this.config.isVideoEnabled()) {
         this.pendingTests[type] = 8;
      }
      type = TestType.ROSTTypeDNSRequest.ordinal();
      if (this.config.isDnsRequestEnabled()) {
         this.pendingTests[type] = 12;
      }
      this.resumeType = 0;
   }

   /**
    * Maps an event code to a test family by range, checked in order, e.g. 150 gives download, 402
    * gives website and 500 gives DNS request, while 100, 312 and 400 give null; 401-403 never
    * reach the DNS branch.
    */
   private static TestType typeForCode(int state) {
      if (100 < state && state < 200) {
         return TestType.ROSTTypeDownload;
      } else if (200 < state && state < 300) {
         return TestType.ROSTTypeUpload;
      } else if (300 < state && state < 312) {
         return TestType.ROSTTypePing;
      } else if (312 < state && state < 400) {
         return TestType.ROSTTypePingHttp;
      } else if (400 < state && state <= 403) {
         return TestType.ROSTTypeWebsite;
      } else if (400 < state && state <= 802) {
         return TestType.ROSTTypeDNSRequest;
      }
      return null;
   }

   /**
    * Copies skippedReason from a code-1002 bundle into the task result, which is cast to
    * SkipSessionEvent; nothing happens without the key or without a task.
    */
   private void handleSkipped(Bundle extraData) {
      if (extraData.containsKey("skippedReason")) {
         if (speedTest != null) {
            int reason = extraData.getInt("skippedReason");
            SkipSessionEvent event = ((SkipSessionEvent) speedTest.getTaskResult());
            event.setSkipReason(AvailabilityResult.AvailabilityStatus.fromCode(reason));
         }
      }
   }

   /**
    * check if battery state matches configured threshold
    */
   static boolean isBatteryOk(int level, int threshold, int state) {
      // Being plugged in overrides the level: level 10 with threshold 30 passes on AC, USB or
      // wireless power but fails unplugged, and a threshold of -1 lets any level pass.
      return (level >= threshold) || (state == BatteryManager.BATTERY_PLUGGED_AC || state == BatteryManager.BATTERY_PLUGGED_USB || state == BatteryManager.BATTERY_PLUGGED_WIRELESS);
   }

   /**
    * ON needs the display on, OFF needs it off and ANY accepts both; any other rule value fails.
    */
   static boolean matchesDisplayState(boolean desired, AutoSpeedTask.DisplayState configuredState) {
      switch (configuredState) {
         case ON:
            return desired;
         case OFF:
            return !desired;
         case ANY:
            return true;
         default:
            return false;
      }
   }

   /**
    * Checks run in a fixed order and the first failure is returned, so an offline device reports
    * RADIO_OFF even when its battery is low.
    */
   private ConditionResult checkRunCondition() {
      if (!NetworkUtils.isNetworkConnected()) {
         return ConditionResult.FAILED_REASON_RADIO_OFF;
      } else {
         BatterySnapshot battery = Monitor.getInstance().getSettings();
         int charging = battery.getPlugged();
         if (!isBatteryOk(battery.getLevel(), batteryThreshold, charging)) {
            return ConditionResult.FAILED_REASON_BATTERY_LEVEL;
         } else {
            boolean displayOn = Monitor.getInstance().getTimeSource().isOn();
            if (!matchesDisplayState(displayOn, config.getDisplayStateRule())) {
               return ConditionResult.FAILED_DISPLAY_STATE_EVALUATION;
            } else {
               return ConditionResult.PASSED;
            }
         }
      }
   }

   /**
    * Posted to the main thread because it builds a WebView. Step 5 starts before the load,
    * JavaScript is enabled only when the controller has a result and the config allows it, and any
    * throwable is reported rather than thrown.
    */
   private void loadTestPage() {
      try {
         ViewGroup wrapper = new RelativeLayout(context);
         WebView web = new WebView(context);
         wrapper.addView(web);
         PageLoadTimingClient client = tester.createReporter();
         web.setOnTouchListener(null);
         web.setWebViewClient(client);
         web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
         web.clearCache(true);
         tester.runTestStep(5);
         if (tester.getOrCreateResult() != null && config.isWebpagesJsEnable()) {
            web.getSettings().setJavaScriptEnabled(true);
         }
         attempts = 0;
         client.startTimeout();
         web.loadUrl(tester.getTestUrl());
      } catch (Throwable ex) {
         Monitor.reportThrowable(ex);
      }
   }

   private void onEvent102() {
      runNextTest();
   }

   private void onEvent802() {
      runNextTest();
   }

   private void onEvent312() {
      runNextTest();
   }

   /**
    * Starts at most one step per call; the next call comes from a controller event, so the tests
    * run one at a time.
    */
   private void runNextTest() {
      if (stopped) {
         return;
      }
      if (resumeType >= 0) {
         tester.runTestStep(resumeType);
         resumeType = -1;
      } else {
         // start the next pending test
         instantMeasures[0] = Integer.MIN_VALUE;
         instantMeasures[1] = Integer.MIN_VALUE;
         instantIndex = 0;
         for (int i = 0; i < pendingTests.length; ++i) {
            int pending = pendingTests[i];
            if (pending > 0) {
               // Cleared before launch so a later call never restarts this test, even when a
               // missing network stops the run.
               pendingTests[i] = 0;
               if (NetworkUtils.isNetworkConnected()) {
                  // retryCount carries the TestType ordinal of the test being started, e.g. 2 for
                  // HTTP ping, and is reported through onTaskProgress.
                  speedTest.retryCount = i;
                  TaskListener l = listener;
                  if (l != null) {
                     l.onTaskProgress(speedTest);
                  }
                  // Step code 5 is the website test, which needs a WebView and is therefore posted
                  // to the main thread.
                  if (pending == 5) {
                     postLoadPage();
                  } else {
                     tester.runTestStep(pending);
                  }
               } else {
                  // Without a connection the whole run stops, leaving the later pending tests
                  // unrun and no finish reported.
                  stop();
                  return;
               }
               return;
            }
         }
         // no pending tests left
         tester.resetCancel();
      }
   }

   private void onEvent300() {
      runNextTest();
   }

   /**
    * The task is marked SUCCESS and the listener notified only when not stopped, but unregister
    * runs in every case.
    */
   private void finishTests() {
      if (!stopped) {
         speedTest.state = RunStatus.SUCCESS;
         TaskListener l = listener;
         if (l != null) {
            l.onTaskFinished(speedTest);
         }
      }
      unregister();
   }

   private void onEvent202() {
      runNextTest();
   }

   private void onEvent709() {
      runNextTest();
   }

   private void onEvent400() {
      // Only the first code 400 per page load moves on; later ones are ignored until loadTestPage
      // resets attempts.
      if (attempts == 0) {
         attempts++;
         runNextTest();
      }
   }

   private void postLoadPage() {
      uiHandler.post(this::loadTestPage);
   }

   @Override
   public void stop() {
      // Set first, so a callback that arrives during teardown cannot start another test;
      // exceptions from aborting are logged, not thrown.
      stopped = true;
      try {
         if (tester != null) {
            tester.abort();
            tester.resetCancel();
         }
         unregister();
      } catch (Exception ex) {
         Monitor.logError(ex);
      }
   }

   @Override
   public void start() {
      Logger2.logInfo("RO.AutoTest.SpeedTest", "start speedtest");
      // On a failed condition the task is marked RUN_CONDITION_FAILED with its reason, the
      // listener is told it aborted, and the runner stops; nothing is reported when there is no
      // task.
      ConditionResult result = checkRunCondition();
      if (result != ConditionResult.PASSED) {
         if (speedTest != null) {
            speedTest.state = RunStatus.RUN_CONDITION_FAILED;
            speedTest.status = result;
            TaskListener l = listener;
            if (l != null) {
               l.onTaskAborted(speedTest);
            }
            stop();
         }
         return;
      }
      stopped = false;
      // Recreates the controller when stop or unregister has dropped it, so a runner can be
      // started again.
      if (tester == null) {
         tester = SpeedTestController.create(context, config);
         tester.setListener(this);
      }
      tester.registerListener();
      handler.sendEmptyMessage(9999);
      TaskListener l = listener;
      if (l != null) {
         l.onTaskStarted(speedTest);
      }
      Logger2.logInfo("RO.AutoTest.SpeedTest", "speedtest started");
   }

   @Override
   public boolean handleMessage(Message message) {
      try {
         if (message.what == 9999) {
            runNextTest();
         }
      } catch (Exception ex) {
         Monitor.logError(ex);
      }
      return false;
   }
}
