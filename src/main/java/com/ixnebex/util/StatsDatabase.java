package com.ixnebex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import app.config.AppSettings;
import app.connection.ConnectionSample;
import app.diagnostics.TrafficCounters;
import app.http.timing.QueryResult;
import app.monitor.Monitor;
import app.monitor.UsageRecord;
import app.remote.RemoteTask;
import app.report.TxFlags;
import app.report.UploadConfig;
import app.speedtest.ConnectionTypeMapper;
import app.sync.SyncReason;
import app.sync.SyncTask;
import app.device4.StorageUtils;
import app.time.DateUtils;
import battery.BatteryOptimizationState;
import battery.BatterySnapshot;
import battery.DozeMode;
import battery.PowerSaveMode;
import device.telemetry.PreferencesEditor;
import net.telrerix.SignalLevelHistogram;
import net.telrerix.SignalSample;
import qos.ServiceTimeSnapshot;
import remotetask.TaskParser;
import service.state.ServiceStateTracker;
import task.config.TaskConfig;
import traffic.NetworkUsageReader;
import traffic.TraceEntries;
import usage.foreground.UsageSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite store for traces, speedtests, scheduled tasks and collected statistics.
 */
public class StatsDatabase {

  /**
   * Owns schema creation and migration for the statistics file. SQLiteOpenHelper calls onCreate
   * for a new file and onUpgrade when the stored version is below DATABASE_VERSION, both from
   * getWritableDatabase inside openDatabase.
   */
  private static class StatsDbHelper extends SQLiteOpenHelper {

    /**
     * Schema version written to the file. onUpgrade advances one version per case, and its last
     * real step is case 38, which leaves the file at 39. Raising this value needs a new case for
     * the old top version; without one the recursion reaches default and stops without changing
     * anything.
     */
    private static final int DATABASE_VERSION = 39;


    StatsDbHelper(final Context context, final String databaseName) {
      super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * Looks the name up in sqlite_master and reports whether at least one table row matches,
     * closing the cursor before returning. The name is spliced into the SQL text, so it must be a
     * plain table name.
     */
    private boolean tableExists(SQLiteDatabase db, String tableName) {
      Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName +"'", null);
      boolean exists = c.getCount() > 0;

      c.close();
      return exists;
    }

    /**
     * Creates every table in its current layout for a brand-new file. Each statement uses IF NOT
     * EXISTS, so on a file that already has some tables only the missing ones are added. Anything
     * added here also needs an onUpgrade case, because existing installs never run onCreate again.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
      // Trace holds one row per app. iFlags is a bit set that insertTrace writes and
      // fillTraceEntry reads back: 1 means mobile transport, 2 resolved and 4 label.
      String query = "CREATE TABLE IF NOT EXISTS Trace("
          + "id INTEGER PRIMARY KEY, " + "uid INTEGER, " + "packagename TEXT, " + "applicationname TEXT, "
          + "iFlags INTEGER)";
      db.execSQL(query);

      // TraceEntries rows are written through the public insertTraceEntryStmt. The type column
      // replaced the older ismobile flag in the version 3 migration.
      query = "CREATE TABLE IF NOT EXISTS TraceEntries(" + "id INTEGER PRIMARY KEY, " + "uid INTEGER, "
          + "start LONG, " + "stop LONG, " + "startrxbytes LONG, " + "stoprxbytes LONG, "
          + "starttxbytes LONG, " + "stoptxbytes LONG, " + "ismobile BOOLEAN, " 
          + "type INTEGER, " + "usagetime LONG, " + "transfercounter INTEGER, "
          + "lasttransfer BOOLEAN)";

      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS TraceAggregations(" + "id INTEGER PRIMARY KEY, " 
          + "uid INTEGER, " + "timeperiodtype INTEGER, "
          + "timeperiodkey INTEGER, " + "rxbytesmobile LONG, " + "txbytesmobile LONG, "
          + "rxbyteswifi LONG, " + "txbyteswifi LONG)";

      db.execSQL(query);

      // Column order matters here. insertSpeedtestStmt lists the same columns after id, so bind
      // index k lands in column k, and loadSpeedtests reads them back from those same positions.
      // The upgrade steps append columns in this same order, so upgraded files share the layout.
      query = "CREATE TABLE IF NOT EXISTS Speedtest(id INTEGER PRIMARY KEY, " + "filesize INTEGER, "
          + "speed INTEGER, " + "network STRING, " + "date LONG, "
          + "min REAL, " + "avg REAL, " + "max REAL, " + "stddev REAL, " + "longitude REAL, "
          + "latitude REAL, " + "filesize_upload INTEGER, " + "speed_upload INTEGER, "
          + "website STRING, " 
          + "website_size INTEGER, " 
          + "website_time INTEGER, "
          + "feedback_dl INTEGER, " 
          + "feedback_ul INTEGER, " 
          + "feedback_ping INTEGER, "
          + "networkdetail STRING, "
          + "networktype INTEGER, "
          + "networksubtype INTEGER, "
          + "networkprovider STRING,"
          // Video test
          + "videotitle TEXT,"
          + "videoqual TEXT,"
          + "videores TEXT,"
          + "videolength INTEGER,"
          + "videoloadtime INTEGER,"
          + "videothroughput REAL,"
          + "videodata INTEGER,"
          + "videostallcnt INTEGER,"
          + "videostalltime INTEGER,"
          + "videofbstalltime INTEGER,"
          + "videofbloadtime INTEGER, "
          + "config INTEGER,"
          + "videofbthroughput INTEGER,"
          + "throughputcalc INTEGER, "
          + "type INTEGER" // Speedtest type
          + ")";

      db.execSQL(query);

      // TxMessages queues upload messages. loadTxMessage reads columns 0 to 6 by position, so this
      // order is part of that contract.
      query = "CREATE TABLE IF NOT EXISTS TxMessages(id INTEGER PRIMARY KEY, "
          + "dtCreated LONG, "
          + "iTxFlags INTEGER, "
          + "iIdService INTEGER, "
          + "sMessageGzipped STRING, "
          + "iZone INTEGER, "
          + "iType INTEGER)";

      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS ConnectTest("
          + "id INTEGER PRIMARY KEY, "
          + "dtTs LONG, "
          + "sNwOp STRING, "
          + "iNwType INTEGER, "
          + "sCell STRING, "
          + "iLoc LONG, "
          + "iSignal INTEGER, "
          + "iDelay INTEGER, "
          + "iResponseCode INTEGER, "
          + "iErrorCode INTEGER, "
          + "iNwTypePre INTEGER)";
      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS QOS("
          + "id INTEGER PRIMARY KEY, "
          + "dtDay INTEGER, "
          + "iInService INTEGER, "
          + "iOutofService INTEGER, "
          + "iEmergencyOnly INTEGER, "
          + "iPowerOff Integer)";
      db.execSQL(query);

      // Holds one row per day and iType. The composite key lets replaceTotalTraffic rewrite the
      // iType 1 days without touching other types.
      query = "CREATE TABLE IF NOT EXISTS TotalTraffic("
          + "iDay INTEGER ,"
          + "rxmobile LONG, "
          + "txmobile LONG, "
          + "rxwifi LONG, "
          + "txwifi LONG, "
          + "iType INTEGER, "
          + " PRIMARY KEY (iDay,iType)"
          + ")";
      db.execSQL(query);

      // Keeps a single counter per day start, type and direction. insertOrIncrementCdr either adds
      // to that row or creates it.
      query = "CREATE TABLE IF NOT EXISTS CdrStatistics("
          + "dtTs LONG, "
          + "iType INTEGER, "
          + "iDir INTEGER, "
          + "iValue INTEGER, "
          + "PRIMARY KEY (dtTs, iType, iDir))";

      db.execSQL(query);

      // sData holds each task's JSON as Base64 of XOR-processed bytes. readScheduledTask reads
      // sData and iState as columns 6 and 7 of SELECT *, so their positions must not move.
      query = "CREATE TABLE IF NOT EXISTS SchedTasks("
          + "id INTEGER PRIMARY KEY, "
          + "sType STRING, "
          + "sName STRING, "
          + "sIdentifier STRING, "
          + "dtStart LONG, "
          + "dtEnd LONG, "
          + "sData STRING, "
          + "iState INTEGER)";
      db.execSQL(query);

      // A histogram table: one count per date, source id and dBm value.
      query = "CREATE TABLE IF NOT EXISTS SignalStrength("
          + "date INTEGER, "
          + "id INTEGER, "
          + "dBm_value INTEGER, "
          + "count INTEGER, "
          + "PRIMARY KEY ( date, id, dBm_value) )";
      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS FT("
          + "date INTEGER, "
          + "starts INTEGER, "
          + "duration INTEGER, "
          + "name String, "
          + "uid INTEGER, "
          + "PRIMARY KEY (date,name) )";
      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS Battery("
          + "ts INTEGER, "
          + "level INTEGER, "
          + "status INTEGER, "
          + "voltage INTEGER, "
          + "temperature INTEGER, "
          + "display INTEGER, "
          + "dozemode INTEGER, "
          + "powersavemode INTEGER, "
          + "batteryoptimization INTEGER, "
          + "PRIMARY KEY (ts) )";
      db.execSQL(query);

      query = "CREATE TABLE IF NOT EXISTS RATDuration("
          + "ts INTEGER, "
          + "rat INTEGER, "
          + "display INTEGER, "
          + "duration INTEGER, "
          + "PRIMARY KEY (ts,rat,display) )";
      db.execSQL(query);

      // synthetic is part of the key, so a synthetic bucket and a measured bucket can coexist for
      // the same uid, start, roaming, state and technology.
      query = "CREATE TABLE IF NOT EXISTS AppDataBuckets("
          + "uid INTEGER, "
          + "startTs INTEGER, "
          + "endTs INTEGER, "
          + "rxBytes INTEGER, "
          + "txBytes INTEGER, "
          + "roaming INTEGER, "
          + "state INTEGER, "
          + "technology INTEGER, "
          + "synthetic INTEGER, "
          + "PRIMARY KEY (uid,startTs,roaming,state,technology,synthetic) )";
      db.execSQL(query);

      // Keyed by speedtest_id, which saveSpeedtest fills with the speedtest's start time, so at
      // most one result exists per start time.
      query = "CREATE TABLE IF NOT EXISTS IADQueryResults("
          + "speedtest_id INTEGER, "
          + "device_model STRING, "
          + "downlink_bitrate INTEGER, "
          + "uplink_bitrate INTEGER, "
          + "query_type INTEGER, "
          + "PRIMARY KEY (speedtest_id) )";
      db.execSQL(query);

      // Holds one row per remote task id. replaceRemoteTaskIds rewrites it and loadRemoteTaskIds
      // reads it back in column order.
      query = "CREATE TABLE IF NOT EXISTS RemoteTaskIds("
          + "id LONG, "
          + "maxAgeInSec LONG, "
          + "lastRunTsMs LONG, "
          + "PRIMARY KEY (id) )";
      db.execSQL(query);

      // Keeps one state per timestamp and subscription. A second record for the same pair violates
      // the key.
      query = "CREATE TABLE IF NOT EXISTS NetworkServiceStates("
          + "ts LONG, "
          + "state INTEGER, "
          + "subscriptionId INTEGER, "
          + "mcc INTEGER, "
          + "mnc INTEGER, "
          + "nwtype INTEGER, "
          + "PRIMARY KEY (ts, subscriptionId)"
          + " )";
      db.execSQL(query);
    }


    /**
     * Applies the single step that moves the file from oldVersion to oldVersion + 1, then calls
     * itself with the next version; the default branch ends the chain. For example, a file at 36
     * runs case 36 (the type column), case 37 (nothing) and case 38 (NetworkServiceStates), then
     * reaches default at 39. newVersion is only passed along and never compared.
     */
    @Override public void onUpgrade(final SQLiteDatabase db, int oldVersion, final int newVersion) {
      switch (oldVersion) {
        case 1: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN filesize_upload INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN speed_upload INTEGER DEFAULT 0");
        }
        break;
        case 2: {
          // Creates TxMessages without iZone and iType. Case 14 appends those two columns, so the
          // migration path ends in the onCreate layout.
          final String query = "CREATE TABLE IF NOT EXISTS TxMessages(id INTEGER PRIMARY KEY, dtCreated LONG, iTxFlags INTEGER, iIdService INTEGER, sMessageGzipped STRING)";
          db.execSQL(query);
        }
        break;
        case 3: {
          // Replaces the boolean ismobile with a numeric type. Rows whose flag is stored as the
          // text 'false' become 1 and rows stored as 'true' become 3; any other stored form keeps
          // the default 0.
          db.execSQL("ALTER TABLE TraceEntries ADD COLUMN type INTEGER DEFAULT 0");
          db.execSQL("UPDATE TraceEntries SET type = " + 1 + " WHERE ismobile = 'false'");
          db.execSQL(
              "UPDATE TraceEntries SET type = " + 3 + " WHERE ismobile = 'true'");
        }
        break;
        case 4: {
          // Reads three values from the old Configuration table, each in its own try, so a missing
          // table, a missing row or an unparsable value is ignored. Afterwards it applies the
          // preferences editor and drops Configuration in every case.
          PreferencesEditor preferences = new PreferencesEditor();
          Cursor query = null;

          try {
            query = db.rawQuery(
                "SELECT sValue FROM Configuration WHERE sParameter = 'Traffic_Limit'", null);
            if (query.moveToFirst()) {
              Long.parseLong(query.getString(0));
            }
          } catch (Exception e) {
            // ignored
          } finally {
            if (query != null) {
              query.close();
            }
          }

          query = null;

          try {
            query =
                db.rawQuery("SELECT sValue FROM Configuration WHERE sParameter = 'Start_Day'", null);
            if (query.moveToFirst()) {
              Integer.parseInt(query.getString(0));
            }
          } catch (Exception e) {
            // ignored
          } finally {
            if (query != null) {
              query.close();
            }
          }

          query = null;

          try {
            query = db.rawQuery(
                "SELECT sValue FROM Configuration WHERE sParameter = 'WarnSpeedtestCellular'", null);
            if (query.moveToFirst()) {
              Boolean.parseBoolean(query.getString(0));
            }
          } catch (Exception e) {
            // ignored
          } finally {
            if (query != null) {
              query.close();
            }
          }

          preferences.apply();
          db.execSQL("DROP TABLE IF EXISTS Configuration");
        }
        break;
        case 5: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN website STRING");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN website_size INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN website_time INTEGER DEFAULT 0");
        }
        break;
        case 6: {
          db.execSQL("ALTER TABLE TraceEntries ADD COLUMN usagetime LONG DEFAULT -1");
          db.execSQL("ALTER TABLE TraceEntries ADD COLUMN transfercounter INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE TraceEntries ADD COLUMN lasttransfer BOOLEAN DEFAULT false");
        }
        break;
        case 7: {
          // Creates ConnectTest in its early form. Cases 23 and 27 append the response code, error
          // code and previous network type columns.
          final String query = "CREATE TABLE IF NOT EXISTS ConnectTest("
              + "id INTEGER PRIMARY KEY, "
              + "dtTs LONG, "
              + "sNwOp STRING, "
              + "iNwType INTEGER, "
              + "sCell STRING, "
              + "iLoc LONG, "
              + "iSignal INTEGER, "
              + "iDelay INTEGER)";
          db.execSQL(query);
        }
        break;

        case 8: {
          // Creates QOS without iPowerOff; case 9 appends that column with 0 for existing days.
          final String query = "CREATE TABLE IF NOT EXISTS QOS("
              + "id INTEGER PRIMARY KEY, "
              + "dtDay INTEGER, "
              + "iInService INTEGER, "
              + "iOutofService INTEGER, "
              + "iEmergencyOnly INTEGER)";

          db.execSQL(query);
        }
        break;
        case 9: {
          db.execSQL("ALTER TABLE QOS ADD COLUMN iPowerOff INTEGER DEFAULT " + 0);
        }
        break;
        case 10: {
          // Early form keyed by day alone; case 11 adds iType and rebuilds the key.
          final String query = "CREATE TABLE IF NOT EXISTS TotalTraffic("
              + "iDay INTEGER PRIMARY KEY, "
              + "rxmobile LONG, "
              + "txmobile LONG, "
              + "rxwifi LONG, "
              + "txwifi LONG)";

          db.execSQL(query);
        }
        break;
        case 11: {
          // SQLite cannot change a primary key through ALTER TABLE. This step therefore adds iType
          // (existing rows get 1), copies all rows into a temporary table with the composite key,
          // drops the original, recreates it with that key and copies the rows back. SELECT *
          // copies by column position, so both tables must keep the same column order.
          db.execSQL("ALTER TABLE TotalTraffic ADD COLUMN iType INTEGER DEFAULT " + 1 + "; ");

          db.execSQL("CREATE TABLE TotalTraffic_temp "
              + "(iDay INTEGER, "
              + "rxmobile LONG, "
              + "txmobile LONG, "
              + "rxwifi LONG, "
              + "txwifi LONG, "
              + "iType INTEGER, "
              + " PRIMARY KEY (iDay,iType)"
              + "); ");

          db.execSQL("INSERT INTO TotalTraffic_temp SELECT * FROM TotalTraffic;");
          db.execSQL("DROP TABLE TotalTraffic;");

          db.execSQL("CREATE TABLE TotalTraffic ("
              + "iDay INTEGER, "
              + "rxmobile LONG, "
              + "txmobile LONG, "
              + "rxwifi LONG, "
              + "txwifi LONG, "
              + "iType INTEGER, "
              + "PRIMARY KEY(iDay,iType)" + ");");
          db.execSQL("INSERT INTO TotalTraffic SELECT * FROM TotalTraffic_temp;");
          db.execSQL("DROP TABLE TotalTraffic_temp;");
        }
        break;
        case 12: {
          final String query = "CREATE TABLE IF NOT EXISTS CdrStatistics("
              + "dtTs LONG, "
              + "iType INTEGER, "
              + "iDir INTEGER, "
              + "iValue INTEGER, "
              + "PRIMARY KEY (dtTs, iType, iDir))";

          db.execSQL(query);
        }
        break;

        case 13: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN feedback_dl INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN feedback_ul INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN feedback_ping INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN networkdetail STRING");
        }
        break;

        case 14: {
          db.execSQL("ALTER TABLE TxMessages ADD COLUMN iZone INTEGER");
          db.execSQL("ALTER TABLE TxMessages ADD COLUMN iType INTEGER");
        }
        break;

        case 15:
          break;

        case 16: {
          // Creates SchedTasks without iState. Case 20 appends iState as the last column, which
          // gives readScheduledTask its column 7.
          final String query = "CREATE TABLE IF NOT EXISTS SchedTasks("
              + "id INTEGER PRIMARY KEY, "
              + "sType STRING, "
              + "sName STRING, "
              + "sIdentifier STRING, "
              + "dtStart LONG, "
              + "dtEnd LONG, "
              + "sData STRING)";
          db.execSQL(query);
        }
        break;

        case 17:
          break;

        case 18: {
          final String query = "CREATE TABLE IF NOT EXISTS SignalStrength("
              + "date INTEGER, "
              + "id INTEGER, "
              + "dBm_value INTEGER, "
              + "count INTEGER, "
              + "PRIMARY KEY ( date, id, dBm_value) )";
          db.execSQL(query);
        }
        break;

        case 19: {
          final String query = "CREATE TABLE IF NOT EXISTS FT("
              + "date INTEGER, "
              + "starts INTEGER, "
              + "duration INTEGER, "
              + "name STRING, "
              + "uid INTEGER, "
              + "PRIMARY KEY (date, name) )";
          db.execSQL(query);
        }
        break;

        case 20: {
          db.execSQL("ALTER TABLE SchedTasks ADD COLUMN iState INTEGER");
        }
        break;

        case 21:
          break;

        case 22: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN networktype INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN networksubtype INTEGER DEFAULT 0");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN networkprovider STRING");
        }
        break;

        case 23: {
          db.execSQL("ALTER TABLE ConnectTest ADD COLUMN iResponseCode INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE ConnectTest ADD COLUMN iErrorCode INTEGER DEFAULT 0");
        }
        break;

        case 24: {
          final String query = "CREATE TABLE IF NOT EXISTS Battery("
              + "ts INTEGER, "
              + "level INTEGER, "
              + "status INTEGER, "
              + "voltage INTEGER, "
              + "temperature INTEGER, "
              + "display INTEGER, "
              + "dozemode INTEGER, "
              + "powersavemode INTEGER, "
              + "PRIMARY KEY (ts) )";
          db.execSQL(query);
        }
        break;

        case 25: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videotitle TEXT");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videoqual TEXT");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videores TEXT");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videolength INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videoloadtime INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videothroughput REAL DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videodata INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videostallcnt INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videostalltime INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videofbstalltime INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videofbloadtime INTEGER DEFAULT -1");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN config INTEGER DEFAULT 31");
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN videofbthroughput INTEGER DEFAULT -1");
        }
        break;

        case 26: {
          final String query = "CREATE TABLE IF NOT EXISTS RATDuration("
              + "ts INTEGER, "
              + "rat INTEGER, "
              + "display INTEGER, "
              + "duration INTEGER, "
              + "PRIMARY KEY (ts,rat,display) )";
          db.execSQL(query);
        }
        break;

        case 27: {
          db.execSQL("ALTER TABLE ConnectTest ADD COLUMN iNwTypePre INTEGER DEFAULT 0");
        }
        break;

        case 28: {
          db.execSQL("DROP TABLE IF EXISTS TraceApps");
        }

        break;

        case 29: {
          db.execSQL("ALTER TABLE Battery ADD COLUMN batteryoptimization INTEGER DEFAULT 0");
        }

        break;

        case 30: {
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN throughputcalc INTEGER DEFAULT 0");
        }

        break;

        case 31: {
          final String query = "CREATE TABLE IF NOT EXISTS AppDataBuckets("
              + "uid INTEGER, "
              + "startTs INTEGER, "
              + "endTs INTEGER, "
              + "rxBytes INTEGER, "
              + "txBytes INTEGER, "
              + "roaming INTEGER, "
              + "state INTEGER, "
              + "technology INTEGER, "
              + "PRIMARY KEY (uid,startTs,roaming,state,technology) )";
          db.execSQL(query);
        }
        break;

        case 32: {
          // Adds synthetic with default 1, so every bucket stored before this step counts as
          // synthetic. The table is then rebuilt under the wider key. SELECT * copies by position,
          // which works because synthetic was just appended as the last column, matching the
          // temporary table, and RENAME puts the new table in place.
          db.execSQL("ALTER TABLE AppDataBuckets ADD COLUMN synthetic INTEGER DEFAULT 1");
          // The primary key is rebuilt to include synthetic, matching onCreate.
          db.execSQL("CREATE TABLE AppDataBuckets_temp("
              + "uid INTEGER, "
              + "startTs INTEGER, "
              + "endTs INTEGER, "
              + "rxBytes INTEGER, "
              + "txBytes INTEGER, "
              + "roaming INTEGER, "
              + "state INTEGER, "
              + "technology INTEGER, "
              + "synthetic INTEGER, "
              + "PRIMARY KEY (uid,startTs,roaming,state,technology,synthetic) )");
          db.execSQL("INSERT INTO AppDataBuckets_temp SELECT * FROM AppDataBuckets;");
          db.execSQL("DROP TABLE AppDataBuckets;");
          db.execSQL("ALTER TABLE AppDataBuckets_temp RENAME TO AppDataBuckets;");
        }
        break;

        case 33: {
          final String query = "CREATE TABLE IF NOT EXISTS IADQueryResults("
              + "speedtest_id INTEGER, "
              + "device_model STRING, "
              + "downlink_bitrate INTEGER, "
              + "uplink_bitrate INTEGER, "
              + "query_type INTEGER, "
              + "PRIMARY KEY (speedtest_id) )";
          db.execSQL(query);
        }
        break;

        case 34: {
          db.delete("FeedbackTickets", null, null);
        }
        break;

        case 35: {
          final String query = "CREATE TABLE IF NOT EXISTS RemoteTaskIds("
              + "id LONG, "
              + "maxAgeInSec LONG, "
              + "lastRunTsMs LONG, "
              + "PRIMARY KEY (id) )";
          db.execSQL(query);
        }
        break;

        case 36: {
          // Existing speedtests get the USER_INITIATED code as their type, so
          // loadUserInitiatedSpeedtests still returns rows stored before this step. The onCreate
          // column has no default.
          db.execSQL("ALTER TABLE Speedtest ADD COLUMN type INTEGER DEFAULT " + SyncReason.USER_INITIATED.getCodeValue());
        }
        break;

        case 37:
          break;

        case 38:
          // Any NetworkServiceStates rows are deleted first. Because the CREATE uses IF NOT
          // EXISTS, an existing table keeps its layout and only loses its rows, while a missing
          // table is created with the ts and subscriptionId key.
          if (tableExists(db, "NetworkServiceStates")) {
            db.delete("NetworkServiceStates", null, null);
          }
          final String query = "CREATE TABLE IF NOT EXISTS NetworkServiceStates("
              		+ "ts LONG, "
              		+ "state INTEGER, "
              		+ "subscriptionId INTEGER, "
              		+ "mcc INTEGER, "
              		+ "mnc INTEGER, "
              		+ "nwtype INTEGER, "
              		+ "PRIMARY KEY (ts, subscriptionId)"
              	  + " )";
          db.execSQL(query);
        break;

        default:
          // No upgrade step for this version
          return;

      }

      // Run this function again to continue with the next version step.
      onUpgrade(db, (oldVersion + 1), newVersion);
    }
  }

  /**
   * Transport selector for AppDataBuckets. code is the value stored in the technology column, used
   * by replaceAppDataBuckets and loadAppDataBuckets.
   */
  public enum NetworkType {
    MOBILE(0),
    WIFI(1);

    private final int code;

    NetworkType(int code) {
      this.code = code;
    }
  }


  /**
   * Both are only read when opening and trimming: settings supplies the file name to openDatabase
   * and the speedtest row limit to trimSpeedtests, and context is handed to the helper.
   */
  private final Context context;
  private final AppSettings settings;

  /**
   * Open handle shared by every method and set only by openDatabase. clearTable, clearTraces,
   * clearCdrByType and isWritable check it for null or read-only; the other methods assume it is
   * open.
   */
  private SQLiteDatabase db;
  /**
   * Each statement is compiled once by prepareStatements against db and reused on every call.
   * Bound values stay on a statement until they are rebound, so every caller binds all the
   * parameters it relies on before executing.
   */
  private SQLiteStatement traceCountStmt;
  private SQLiteStatement insertTraceStmt;
  private SQLiteStatement tracePackageNameStmt;
  private SQLiteStatement traceAppNameStmt;
  private SQLiteStatement traceFlagsStmt;
  private SQLiteStatement traceUidStmt;
  private SQLiteStatement updateTraceUidStmt;
  /**
   * Public, and never executed inside this class. Whoever writes trace entries binds the eleven
   * TraceEntries columns in the order of its insert list, and insertTraceAggregationStmt below
   * takes seven in the same way.
   */
  public SQLiteStatement insertTraceEntryStmt;
  private SQLiteStatement updateTraceEntriesUidStmt;
  public SQLiteStatement insertTraceAggregationStmt;
  private SQLiteStatement updateTraceAggregationsUidStmt;

  private SQLiteStatement insertSpeedtestStmt;
  private SQLiteStatement speedtestCountStmt;
  private SQLiteStatement insertIadResultStmt;

  private SQLiteStatement txMessageCountStmt;
  private SQLiteStatement insertTxMessageStmt;

  private SQLiteStatement insertConnectTestStmt;

  private SQLiteStatement insertQosStmt;
  private SQLiteStatement insertTotalTrafficStmt;

  private SQLiteStatement insertSignalStrengthStmt;

  private SQLiteStatement insertFtStmt;
  private SQLiteStatement insertBatteryStmt;
  private SQLiteStatement insertRatDurationStmt;
  private SQLiteStatement insertAppDataBucketStmt;
  private SQLiteStatement insertRemoteTaskIdStmt;
  private SQLiteStatement insertNetworkServiceState;


  /**
   * Calls prepareStatements, which opens the database, so constructing an instance creates or
   * migrates the file.
   */
  public StatsDatabase(final Context context, final AppSettings settings) {
    this.context = context;
    this.settings = settings;
    prepareStatements();
  }


  // Splits a value packed by packScaled into its two parts
  private double[] splitPair(Double pair) {
    // Example: 1200345.5 splits into 12 and 345.5, and a null pair gives {0, 0}. The split
    // restores the original pair only when the first value is a non-negative whole number and the
    // second lies in [0, 100000). For instance, packScaled(12, -5) = 1199995 comes back as 11 and
    // 99995.
    double[] res = {0, 0};
    if (pair != null) {
      int whole = (int) (pair / 100000.0);
      res[0] = whole;
      res[1] = pair - 100000 * whole;
    }

    return res;
  }


  /**
   * Adds the record's value to the existing row for the same day start, type and direction, and
   * returns how many rows changed. That is 1 when the row exists and 0 when it does not or the
   * statement fails. The value goes into the SQL text while the key fields are bound, and the
   * statement is compiled and closed on each call.
   */
  private int incrementCdr(UsageRecord usageRecord) {
    int num_lines_updated = 0;

    try {
      long modStamp = DateUtils.startOfDay(usageRecord.getTimestamp());
      String val = usageRecord.getValue() + "";
      String sql = "UPDATE OR ABORT CdrStatistics" + " SET iValue = iValue + " + val
          + " WHERE dtTs = ?" + " AND iType = ?" + " AND iDir = ?";

      SQLiteStatement stmt = db.compileStatement(sql);
      try {
        stmt.bindLong(1, modStamp);
        stmt.bindLong(2, usageRecord.getType());
        stmt.bindLong(3, usageRecord.getDirection());
        num_lines_updated = stmt.executeUpdateDelete();
      } finally {
        stmt.close();
      }
    } catch (SQLException s) {
      Monitor.logError(s);
    }

    return num_lines_updated;
  }


  // Packs two values into one column
  private Double packScaled(double pairA, double pairB) {
    // Example: packScaled(12, 345.5) = 12 * 100000 + 345.5 = 1200345.5.
    return pairA * 100000.0 + pairB;
  }

  /**
   * Reads every Speedtest row of the given type, newest date first, and maps columns to SyncTask
   * setters by the positions bindSpeedtest writes. Each task also gets the IAD result stored under
   * its start time. Any exception ends the loop, and the tasks built so far are returned.
   */
  private List loadSpeedtests(SyncReason speedtestType) {
    List speedtests = new ArrayList();
    Cursor query = null;
    String typeStr = " type = " + speedtestType.getCodeValue();

    try {
      query = query("Speedtest", null, typeStr, null, null, null, "date DESC", null);
      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          // Column 4 is the date column. saveSpeedtest stored getStartTime there, and that same
          // value is the IADQueryResults key looked up below.
          SyncTask speedtest = new SyncTask(query.getLong(4)); // INT64 date

          speedtest.setSampleSize(query.getInt(1));
          speedtest.setSampleCount(query.getInt(2));

          // Columns 5 to 8 each carry two values packed by packScaled; splitPair restores them in
          // the order bindSpeedtest packed them. getDouble returns a primitive, so the null branch
          // of splitPair is not taken here.
          double[] tempPair = splitPair(query.getDouble(5));
          speedtest.setMaxLatency(tempPair[0]); // min
          speedtest.setMinLatency(tempPair[1]);

          tempPair = splitPair(query.getDouble(6));
          speedtest.setDeviation(tempPair[0]); // avg
          speedtest.setMean(tempPair[1]);

          tempPair = splitPair(query.getDouble(7));
          speedtest.setLowerBound(tempPair[0]); // max
          speedtest.setMedian(tempPair[1]);

          tempPair = splitPair(query.getDouble(8));
          speedtest.setUpperBound(tempPair[0]); // stddev
          speedtest.setVariance(tempPair[1]);

          speedtest.setSum(query.getDouble(9));
          speedtest.setSumOfSquares(query.getDouble(10));

          speedtest.setWindowSize(query.getInt(11));
          speedtest.setErrorCount(query.getInt(12));

          speedtest.setLabel(query.getString(13));

          speedtest.setSummaryCount(query.getInt(14));
          speedtest.setSummaryTotal(query.getInt(15));
          speedtest.setSlots(query.getInt(16));
          speedtest.setWidth(query.getInt(17));

          speedtest.setBufferSize(query.getInt(18));

          speedtest.addMiss(query.getInt(20));
          speedtest.addHit(query.getInt(21));
          speedtest.addTag(query.getString(22));
          speedtest.setTag(query.getString(23));
          speedtest.setTitle(query.getString(24));
          speedtest.setSubcategory(query.getString(25));
          speedtest.setFirstTime(query.getLong(26));
          speedtest.setEnd(query.getLong(27));
          speedtest.setLastTime(query.getLong(28));
          speedtest.setStart(query.getLong(29));
          speedtest.setHits(query.getInt(30));
          speedtest.setLastSeen(query.getLong(31));
          speedtest.setCapacity(query.getInt(32));
          speedtest.setMisses(query.getInt(33));
          speedtest.setFlags(query.getInt(34));
          speedtest.setTotal(query.getInt(35));
          speedtest.setAggregation(ConnectionTypeMapper.fromCode(query.getInt(36)));
          speedtest.setReason(
              SyncReason.fromCode(query.getInt(37)));

          // readIadResult returns null when no IAD row exists, so the listener stays null for
          // speedtests saved without one.
          QueryResult iadResult = readIadResult(speedtest.getStartTime());
          speedtest.setListener(iadResult);

          speedtests.add(speedtest);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return speedtests;
  }


  /**
   * Decodes one SchedTasks row. sData (column 6) is Base64-decoded, run through
   * DataUtils.xorCipher with a fixed key, read as JSON and parsed by TaskParser, and iState
   * (column 7) is then copied onto the result. A null sData throws NullPointerException and bad
   * JSON throws JSONException; loadSchedTasksInRange catches both.
   */
  private TaskConfig readScheduledTask(Cursor query)
      throws JSONException {
    String task_encoded = query.getString(6); // sData
    byte[] task_data = Base64.decode(task_encoded.getBytes(), Base64.NO_WRAP);
    DataUtils.xorCipher(task_data, 0, task_data.length, -8526607216885045059L);
    task_encoded = new String(task_data);

    JSONObject task_Json = new JSONObject(task_encoded);
    TaskParser taskParser = new TaskParser();

    TaskConfig iTask = taskParser.parseTask(task_Json);
    iTask.setState(query.getInt(7)); // iState

    return iTask;
  }


  /**
   * Runs select count(*) on Speedtest and returns -1 on failure, which trimSpeedtests treats as
   * being within the limit.
   */
  private int countSpeedtests() {
    long speedtestCnt = 0;

    try {
      speedtestCnt = speedtestCountStmt.simpleQueryForLong();
    } catch (Exception e) {
      Monitor.logError(e);
      return -1;
    }

    return (int) speedtestCnt;
  }

  /**
   * Binds the five IADQueryResults columns in insert order. A null device model makes bindString
   * throw; the surrounding catch in saveSpeedtest logs it.
   */
  private void bindIadResult(long speedtestId, QueryResult iadQuery) {
    insertIadResultStmt.bindLong(1,speedtestId);
    insertIadResultStmt.bindString(2,iadQuery.getDeviceModel());
    insertIadResultStmt.bindLong(3,iadQuery.getDownlinkBitrate());
    insertIadResultStmt.bindLong(4,iadQuery.getUplinkBitrate());
    insertIadResultStmt.bindLong(5,iadQuery.getQueryType().getCode());
  }

  /**
   * Binds parameters of insertSpeedtestStmt, where parameter k is Speedtest column k as listed in
   * prepareStatements. Counts and sizes are bound as strings, and SQLite converts them through the
   * INTEGER column affinity.
   */
  private void bindSpeedtest(SyncTask task) {
    insertSpeedtestStmt.bindString(1, String.valueOf(task.getSampleSize()));
    insertSpeedtestStmt.bindString(2, String.valueOf(task.getSampleCount()));
    insertSpeedtestStmt.bindLong(4, task.getStartTime()); // ts
    // Each packed pair here must satisfy the splitPair range rule, or loadSpeedtests reads back
    // different numbers.
    insertSpeedtestStmt.bindDouble(5, packScaled(task.getMaxLatency(), task.getMinLatency())); // min
    insertSpeedtestStmt.bindDouble(6, packScaled(task.getDeviation(), task.getMean())); // avg
    insertSpeedtestStmt.bindDouble(7, packScaled(task.getLowerBound(), task.getMedian())); // max
    insertSpeedtestStmt.bindDouble(8, packScaled(task.getUpperBound(), task.getVariance())); // stddev
    insertSpeedtestStmt.bindDouble(9, task.getSum()); // longitude
    insertSpeedtestStmt.bindDouble(10, task.getSumOfSquares()); // latitude
    insertSpeedtestStmt.bindString(11, String.valueOf(task.getWindowSize())); // Int
    insertSpeedtestStmt.bindString(12, String.valueOf(task.getErrorCount())); // Int
    // bindString rejects null, so missing texts are stored as empty strings.
    insertSpeedtestStmt.bindString(13,
        task.getLabel() != null ? task.getLabel() : "");
    insertSpeedtestStmt.bindString(14, String.valueOf(task.getSummaryCount()));
    insertSpeedtestStmt.bindString(15, String.valueOf(task.getSummaryTotal()));
    insertSpeedtestStmt.bindString(16, String.valueOf(task.getSlots()));
    insertSpeedtestStmt.bindString(17, String.valueOf(task.getWidth()));
    insertSpeedtestStmt.bindString(18, String.valueOf(task.getBufferSize()));
    // nothing 19
    insertSpeedtestStmt.bindLong(20, task.getErrors());
    insertSpeedtestStmt.bindLong(21, task.getCount());
    insertSpeedtestStmt.bindString(22,
        task.getName() != null ? task.getName() : "");
    insertSpeedtestStmt.bindString(23,
        task.getTag() != null ? task.getTag() : "");
    insertSpeedtestStmt.bindString(24,
        task.getTitle() != null ? task.getTitle() : "");
    insertSpeedtestStmt.bindString(25,
        task.getSubcategory() != null ? task.getSubcategory() : "");
    insertSpeedtestStmt.bindLong(26, task.getFirstTime());
    insertSpeedtestStmt.bindLong(27, task.getEnd());
    insertSpeedtestStmt.bindDouble(28, task.getLastTime());
    insertSpeedtestStmt.bindLong(29, task.getStartMark());
    insertSpeedtestStmt.bindLong(30, task.getHits());
    insertSpeedtestStmt.bindLong(31, task.getLastSeen());
    insertSpeedtestStmt.bindLong(32, task.getCapacity());
    insertSpeedtestStmt.bindLong(33, task.getMisses());
    insertSpeedtestStmt.bindLong(34, task.getFlags());
    insertSpeedtestStmt.bindLong(35, task.getTotal());
    insertSpeedtestStmt.bindLong(36, task.getAggregation().getCode());
    insertSpeedtestStmt.bindLong(37, task.getReason().getCodeValue());
  }


  /**
   * Once the row count exceeds getDbSize(), keeps only the newest rows by id. For example, a limit
   * of 50 with 53 rows deletes the 3 rows with the lowest ids. The method returns the number of
   * rows removed, or 0 when none were removed or the step failed.
   */
  private int trimSpeedtests() {
    int numDeleted = 0;

    try {
      final int speedtestMax = settings.getStConfig().getDbSize();
      final int speedtestCnt = countSpeedtests();

      if (speedtestCnt > speedtestMax) {
        String where_Clause =
            "id not in ( select id from Speedtest order by id desc limit ? )";

        numDeleted = db.delete("Speedtest", where_Clause,
            new String[] {String.valueOf(speedtestMax)});
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return numDeleted;
  }




  /**
   * Deletes all rows of the given table.
   ***********************************************/
  private boolean clearTable(String tableName) {
    // A missing or read-only handle, or a null table name, counts as success; only a delete that
    // throws returns false.
    if ((db == null) || db.isReadOnly() || (tableName == null)) {
      return true;
    }

    try {
      db.delete(tableName, null, null);
      return true;
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return false;
  }


  /**
   * Rebuilds all trace tables from the given map in one transaction. clearTraces empties Trace,
   * TraceEntries and TraceAggregations, then each non-null TraceEntries value writes itself
   * through serialize(this). An exception anywhere also rolls back the clearing, so the old traces
   * remain and false is returned. A null map commits empty tables and returns true.
   */
  public boolean applyCallbacks(Hashtable callbacks) {
    boolean success = false;

    try {
      db.beginTransaction();
      boolean committed = false;

      try {
        clearTraces();

        if (callbacks != null) {
          Enumeration keysTraces = callbacks.keys();

          while (keysTraces.hasMoreElements()) {
            Object key = keysTraces.nextElement();
            TraceEntries trace = (TraceEntries) callbacks.get(key);

            if (trace != null) {
              trace.serialize(this);
            }
          }
        }

        db.setTransactionSuccessful();
        committed = true;
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }

      success = committed;
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return success;
  }

  /**
   * Deletes rows at or before midnight of today minus ratDurationLength days, then writes each
   * record with INSERT OR REPLACE, all in one transaction. A record whose ts, rat and display
   * already exist overwrites that row. For example, a length of 7 removes everything up to the day
   * start seven days back. Returns false for a null list or any failure, and a failure rolls the
   * delete back.
   */
  public boolean replaceRatDurations(List<diagnostics.UsageRecord> ratDurations,
                                     int ratDurationLength) {
    if (ratDurations == null) {
      return false;
    }

    long minTime = DateUtils.startOfDay(StorageUtils.getCurrentTime())
        - (ratDurationLength * 86400000L);

    try {
      db.beginTransaction();
      try {
        String whereClause = "(ts <= " + minTime + ")";
        db.delete("RATDuration", whereClause, null);

        for (diagnostics.UsageRecord durationItem : ratDurations) {
          // Field mapping: timestamp goes to ts, networkType to rat, roaming to display (1 or 0)
          // and bytes to duration. loadRatDurations reverses exactly this mapping.
          insertRatDurationStmt.bindLong(1, durationItem.timestamp);
          insertRatDurationStmt.bindLong(2, durationItem.networkType);
          insertRatDurationStmt.bindLong(3, durationItem.roaming ? 1 : 0);
          insertRatDurationStmt.bindLong(4, durationItem.bytes);

          insertRatDurationStmt.execute();
        }

        db.setTransactionSuccessful();
        return true;
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return false;
  }

  /**
   * Replaces every bucket of one technology in a single transaction; rows of the other technology
   * stay. The insert has no conflict clause, so two items with the same uid, start, roaming,
   * state, technology and synthetic flag raise an exception. That rolls back the whole replacement
   * and returns false. A null list returns false without touching the table.
   */
  public boolean replaceAppDataBuckets(List<NetworkUsageReader.UsageBucket> appDataBuckets,
                                       NetworkType technology) {
    if (appDataBuckets == null) {
      return false;
    }

    try {
      db.beginTransaction();
      // technology.code is an int constant, so splicing it into the clause cannot change the
      // statement's shape.
      String whereClause = "technology = " + technology.code;
      db.delete("AppDataBuckets", whereClause, null);

      for (NetworkUsageReader.UsageBucket item : appDataBuckets) {
        insertAppDataBucketStmt.bindLong(1, item.getUid());
        insertAppDataBucketStmt.bindLong(2, item.getStartTime());
        insertAppDataBucketStmt.bindLong(3, item.getEndTime());
        insertAppDataBucketStmt.bindLong(4, item.getRxBytes());
        insertAppDataBucketStmt.bindLong(5, item.getTxBytes());
        insertAppDataBucketStmt.bindLong(6, item.getRoaming());
        insertAppDataBucketStmt.bindLong(7, item.getState());
        insertAppDataBucketStmt.bindLong(8, technology.code);
        insertAppDataBucketStmt.bindLong(9, item.isSynthetic() ? 1 : 0);

        insertAppDataBucketStmt.execute();
      }

      db.setTransactionSuccessful();
    } catch (Exception e) {
      Monitor.logError(e);
      return false;
    } finally {
      db.endTransaction();
    }

    return true;
  }


  /**
   * Deletes rows at or before now minus batteryLevelLength days, then inserts every snapshot in
   * ascending key order, all in one transaction. Unlike the RAT cut-off, this one is measured from
   * the current time rather than from the day start. Rows after the cut-off stay, and the plain
   * INSERT fails on a ts already stored; that rolls everything back and returns false. The map
   * must therefore not repeat a timestamp that survives the cut-off.
   */
  public boolean replaceBatteryLevels(TreeMap levels, int batteryLevelLength) {
    if (levels == null) {
      return false;
    }

    final long minTime = StorageUtils.getCurrentTime()
        - (batteryLevelLength * 86400000L);

    try {
      db.beginTransaction();
      try {
        String whereClause = "(ts <= " + minTime + ")";
        db.delete("Battery", whereClause, null);

        for (Object value : levels.values()) {
          BatterySnapshot batteryItem = (BatterySnapshot) value;

          insertBatteryStmt.bindLong(1, batteryItem.getTimestamp());
          insertBatteryStmt.bindLong(2, batteryItem.getLevel());
          insertBatteryStmt.bindLong(3, batteryItem.getStatus());
          insertBatteryStmt.bindLong(4, batteryItem.getVoltage());
          insertBatteryStmt.bindLong(5, batteryItem.getTemperature());
          insertBatteryStmt.bindLong(6, batteryItem.getDisplayState());
          insertBatteryStmt.bindLong(7, batteryItem.getDozeMode().getValue());
          insertBatteryStmt.bindLong(8, batteryItem.getPowerSaveMode().getValue());
          insertBatteryStmt.bindLong(9, batteryItem.getBatteryOptimizationState().getValue());

          insertBatteryStmt.execute();
        }

        db.setTransactionSuccessful();
        return true;
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return false;
  }


  /**
   * Keeps one QOS row per day value. It deletes the rows that fell out of the numDays window
   * together with any existing row for currentDayISO, then inserts the snapshot for that day, all
   * in one transaction. Calling it twice on the same day therefore replaces the row rather than
   * duplicating it.
   */
  public boolean replaceQos(final ServiceTimeSnapshot qos, final int currentDayISO,
      final int numDays) {
    if (qos == null) {
      return false;
    }

    final long minDay = currentDayISO - numDays;

    try {
      db.beginTransaction();
      try {
        String whereClause = null;

        // When the window reaches back past day 1, days are treated as a 365-step cycle. With
        // currentDayISO 10 and numDays 30, minDay is -20 and the clause deletes days 11 to 345.
        // Days 1 to 9 and 346 onward are kept, and day 10 is removed by the clause added next.
        // Otherwise, for day 100 with 30 days, everything up to day 70 is deleted.
        if (minDay < 1) {
          whereClause = "(dtDay <= " + (minDay + 365) + " and dtDay > " + currentDayISO + ")";
        } else {
          whereClause = "(dtDay <= " + minDay + ")";
        }

        if (whereClause != null) {
          // The current day's row is always removed, so the insert below leaves exactly one row
          // for the day.
          whereClause = whereClause + " or ( dtDay = " + currentDayISO + ")";
        }

        db.delete("QOS", whereClause, null);

        // Binds in column order: full service to iInService, no service to iOutofService, limited
        // service to iEmergencyOnly and power-off seconds to iPowerOff.
        insertQosStmt.bindLong(1, currentDayISO);
        insertQosStmt.bindLong(2, qos.getFullService());
        insertQosStmt.bindLong(3, qos.getNoService());
        insertQosStmt.bindLong(4, qos.getLimitedService());
        insertQosStmt.bindLong(5, qos.getPowerOffSeconds());

        insertQosStmt.execute();

        db.setTransactionSuccessful();
        return true;
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return false;
  }


  /**
   * Fills messageEntry from the first TxMessages row SQLite returns (LIMIT 1 with no ORDER BY) and
   * reports whether such a row existed. On an empty table the entry is left unchanged. Columns are
   * read by position: id, dtCreated, iTxFlags, iIdService, sMessageGzipped, iZone, iType.
   * Exceptions are not caught here.
   */
  public boolean loadTxMessage(final UploadConfig messageEntry) {
    Cursor query = query("TxMessages", null, null, null, null, null, null, "1");
    boolean found = false;
    if (query.moveToFirst()) {
      // The row id goes into setLimit, and the chained setters then run on the object it returns.
      UploadConfig entry = messageEntry.setLimit(query.getInt(0));
      found = true;

      entry.setDelay(query.getLong(1)).setExtras(TxFlags.fromByte(query.getInt(2)))
          .setProtocolVersion(query.getInt(3)).setPath(query.getString(4))
          .setModeFromCode(query.getInt(5)).setType(UploadConfig.EventType.fromCode(query.getInt(6)));
    }
    query.close();
    return found;
  }

  /**
   * Stores the result under traceId, which saveSpeedtest passes as the speedtest's start time, and
   * returns the new row id. It throws if that id already has a result.
   */
  long insertIadQuery(long traceId, QueryResult iadQuery) {
    bindIadResult(traceId, iadQuery);
    return insertIadResultStmt.executeInsert();
  }

  /**
   * Binds the six TxMessages fields as strings, which SQLite converts through the column types.
   * Returns the new row id, or -1 when binding or the insert fails, for example on a null path.
   */
  public long insertTxMessage(final UploadConfig messageEntry) {
    try {
      insertTxMessageStmt.bindString(1, Long.toString(messageEntry.getDelay()));
      insertTxMessageStmt.bindString(2, String.valueOf(messageEntry.getExtras().toFlagByte()));
      insertTxMessageStmt.bindString(3, Integer.toString(messageEntry.getProtocolVersion()));
      insertTxMessageStmt.bindString(4, messageEntry.getPath());
      insertTxMessageStmt.bindString(5, Integer.toString(messageEntry.getModeCode()));
      insertTxMessageStmt.bindString(6, Integer.toString(messageEntry.getType().getCode()));

      return insertTxMessageStmt.executeInsert();
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return -1;
  }

  public void clearBattery() {
    clearTable("Battery");
  }

  /**
   * Removes rows at or before midnight of today minus day days, in a transaction of its own;
   * errors are logged and the delete is rolled back. For example, day 3 deletes everything stamped
   * up to and including the day start three days back.
   */
  public void deleteNetworkStatesOlderThan(int day) {
    try {
      db.beginTransaction();
      long minTime = DateUtils.startOfDay(StorageUtils.getCurrentTime()) - day * 86400000L;

      db.delete(
          "NetworkServiceStates",
          "ts <= ?",
          new String[] {String.valueOf(minTime)});
      db.setTransactionSuccessful();
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Not wrapped in a try, so a failing delete throws to the caller. Rows dated exactly currentTime
   * are kept.
   */
  public void deleteSignalStrengthBefore(long currentTime) {
    db.delete("SignalStrength", "date < ?", new String[]{String.valueOf(currentTime)});
  }

  /**
   * Inserts every sample in one transaction. Each insert has its own catch, so a sample that
   * violates the (date, id, dBm_value) key is logged and skipped while the others still commit. A
   * null list throws inside the transaction, which ends without commit.
   */
  public void insertSignalStrengths(List<SignalSample> signalItem) {
    try {
      db.beginTransaction();
      try {
        for (SignalSample item : signalItem) {
          try {
            insertSignalStrengthStmt.bindLong(1, item.getDate());
            insertSignalStrengthStmt.bindLong(2, item.getId());
            insertSignalStrengthStmt.bindLong(3, item.getDbm());
            insertSignalStrengthStmt.bindLong(4, item.getCount());

            insertSignalStrengthStmt.executeInsert();
          } catch (Exception e) {
            Monitor.logError(e);
          }
        }
        db.setTransactionSuccessful();
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  /**
   * Sets iTxFlags on the row with the given id. Returns true whenever the update ran, including
   * when no row has that id.
   */
  public boolean updateTxFlags(int id, int flags) {
    try {
      ContentValues cv = new ContentValues();
      cv.put("iTxFlags", flags);
      db.update("TxMessages", cv, "id=" + id, null);

      return true;
    } catch (Exception e) {
      Monitor.logError(e);
    }
    return false;
  }

  /**
   * Rebuilds the result stored under speedtestId from column 4 (query type), column 1 (device
   * model) and columns 2 and 3 (downlink and uplink bitrate). Returns null when there is no row or
   * the read fails.
   */
  QueryResult readIadResult(long speedtestId) {
    Cursor query = null;

    try {
      query = db.query("IADQueryResults", null, "speedtest_id =?",
          new String[] { Long.toString(speedtestId) }, null, null, null);
      if (query.getCount() > 0) {
        query.moveToNext();
        return QueryResult.create(
            QueryResult.QueryType.fromCode(query.getInt(4)), query.getString(1),
            query.getLong(2), query.getLong(3));
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return null;
  }

  /**
   * Returns the rows from the start of the day durationLength - 1 days back onward, in the order
   * SQLite returns them. For example, durationLength 7 covers today plus the six previous days,
   * and 1 covers only today. Read errors are logged and the rows read so far are returned.
   */
  public List loadRatDurations(int durationLength) {
    List ratDurations = new ArrayList();
    Cursor query = null;
    long duration = (durationLength - 1) * 86400000L;
    long minTime = DateUtils.startOfDay(StorageUtils.getCurrentTime()) - duration;
    final String whereClause = "(ts >= " + minTime + ")";

    try {
      query = query("RATDuration", null, whereClause, null, null, null, null, null);
      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          diagnostics.UsageRecord ratDuration = new diagnostics.UsageRecord();

          ratDuration.timestamp = query.getLong(0);
          ratDuration.networkType = query.getInt(1);
          ratDuration.roaming = query.getInt(2) > 0;
          ratDuration.bytes = query.getLong(3);

          ratDurations.add(ratDuration);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return ratDurations;
  }


  public void clearConnectTests() {
    clearTable("ConnectTest");
  }

  /**
   * Writes the speedtest and, when it carries a listener result, an IADQueryResults row keyed by
   * its start time; a failure of either insert is logged. Trimming runs afterwards in every case,
   * so the table is brought back within its configured size even when this insert failed.
   */
  public void saveSpeedtest(SyncTask task) {
    try {
      bindSpeedtest(task);
      insertSpeedtestStmt.executeInsert();
      if (task.getListener() != null) {
        insertIadQuery(task.getStartTime(), task.getListener());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    trimSpeedtests();
  }

  /**
   * Replaces the table with the given tasks in one transaction. A null or empty list returns at
   * once and leaves the stored ids untouched, so this method cannot empty the table;
   * clearScheduledTasks does that. Duplicate task ids violate the key and roll back to the
   * previous contents.
   */
  public void replaceRemoteTaskIds(List<RemoteTask> tasks) {
    if (tasks == null || tasks.isEmpty()) {
      return;
    }

    try {
      db.beginTransaction();
      try {
        db.delete("RemoteTaskIds", null, null);
        for (RemoteTask task : tasks) {
          insertRemoteTaskIdStmt.bindLong(1, task.getTaskId());
          insertRemoteTaskIdStmt.bindLong(2, task.getMaxAgeSec());
          insertRemoteTaskIdStmt.bindLong(3, task.getLastTimeProcessed());
          insertRemoteTaskIdStmt.execute();
        }
        db.setTransactionSuccessful();
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  public void saveCdr(UsageRecord usageRecord) {
    insertOrIncrementCdr(usageRecord);
  }

  /**
   * Deletes counters whose dtTs lies before local midnight minus daysToKeep days. Returns the
   * number deleted, or -1 on error.
   */
  public int deleteOldCdr(int daysToKeep) {
    int numItemsDeleted = 0;

    try {
      final long now = StorageUtils.getCurrentTime();
      final long tzoffset = TimeZone.getDefault().getOffset(now);
      final long day = 86400000; // 1000*60*60*24; 86400000 ms are one full day (24 hours)
      long lastCleanDay = now + tzoffset;
      // now + tzoffset is local wall time in milliseconds. Subtracting its remainder modulo one
      // day gives local midnight, and then daysToKeep whole days are taken off. Example: with an
      // offset of +1 h at 10:30 UTC, local time is 11:30 and the remainder is 11.5 h, so
      // daysToKeep 2 cuts at local midnight two days back.
      lastCleanDay -= (lastCleanDay % day) + (daysToKeep * day);

      String where_Clause = "dtTs < ? ";
      numItemsDeleted =
          db.delete("CdrStatistics", where_Clause, new String[] {String.valueOf(lastCleanDay)});
    } catch (Exception e) {
      Monitor.logError(e);
      numItemsDeleted = -1;
    }

    return numItemsDeleted;
  }

  /**
   * Deletes tasks whose dtEnd is strictly before maxEnd. Returns the count, or 0 on error.
   */
  public int deleteSchedTasksEndedBefore(long maxEnd) {
    int numDeleted = 0;

    try {
      final String where = "dtEnd < ? ";

      numDeleted = db.delete("SchedTasks", where, new String[] {String.valueOf(maxEnd)});
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return numDeleted;
  }

  public void clearFt() {
    clearTable("FT");
  }

  /**
   * Adds the records in one transaction without removing existing rows;
   * deleteNetworkStatesOlderThan and clearNetworkServiceStates do the removal. A record whose ts
   * and subscriptionId are already stored raises an exception that rolls back the whole batch.
   * Null or empty input does nothing.
   */
  public void replaceNetworkServiceStates(List<ServiceStateTracker.BaseRecord> networkServiceStates) {
    if (networkServiceStates == null || networkServiceStates.isEmpty()) {
      return;
    }

    try {
      db.beginTransaction();
      try {
        for (ServiceStateTracker.BaseRecord record : networkServiceStates) {
          insertNetworkServiceState.bindLong(1, record.getTimestamp());
          insertNetworkServiceState.bindLong(2, record.getStateValue());
          insertNetworkServiceState.bindLong(3, record.getSubscriptionId());
          insertNetworkServiceState.bindLong(4, record.getMcc());
          insertNetworkServiceState.bindLong(5, record.getMnc());
          insertNetworkServiceState.bindLong(6, record.getNetworkTypeCode());

          insertNetworkServiceState.execute();
        }
        db.setTransactionSuccessful();
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  /**
   * Uses the same cut-off as deleteOldCdr, applied to ConnectTest.dtTs: rows before local midnight
   * minus daysToKeep days are deleted, and -1 signals an error.
   */
  public int deleteOldConnectTests(int daysToKeep) {
    int numItemsDeleted = 0;

    try {
      final long now = StorageUtils.getCurrentTime();
      final long tzoffset = TimeZone.getDefault().getOffset(now);
      final long day = 86400000; // 1000*60*60*24; 86400000 ms are one full day (24 hours)
      long lastCleanDay = now + tzoffset;
      lastCleanDay -= (lastCleanDay % day) + (daysToKeep * day);

      String where_Clause = "dtTs < ? ";

      numItemsDeleted =
          db.delete("ConnectTest", where_Clause, new String[] {String.valueOf(lastCleanDay)});
    } catch (Exception e) {
      Monitor.logError(e);
      numItemsDeleted = -1;
    }

    return numItemsDeleted;
  }


  /**
   * Keeps only messages created within maxAge of the last sync date, on either side, and returns
   * how many were deleted. For example, a last sync at 1,000,000 ms with maxAge 100 deletes
   * dtCreated values below 999,900 and above 1,000,100. If the second delete fails, the result is
   * -1 even though the first may already have removed rows.
   */
  public int deleteTxMessagesOutsideWindow(long maxAge) {
    int numItemsDeleted = 0;

    try {
      final long last = StorageUtils.getLastSyncDate().getTime();
      numItemsDeleted += db.delete("TxMessages", "dtCreated < " + (last - maxAge), null);
      numItemsDeleted += db.delete("TxMessages", "dtCreated > " + (last + maxAge), null);
    } catch (Exception e) {
      Monitor.logError(e);
      numItemsDeleted = -1;
    }

    return numItemsDeleted;
  }


  public void clearQos() {
    clearTable("QOS");
  }


  /**
   * Updates every row with that identifier and returns the count. Exceptions reach the caller.
   */
  public int updateSchedTask(final String sId, final ContentValues cvUpd) {
    final String where = "sIdentifier = ?";

    return db.update("SchedTasks", cvUpd, where, new String[] {sId});
  }


  public void clearRatDurations() {
    clearTable("RATDuration");
  }


  /**
   * Deletes scheduled tasks that match every given criterion, ANDed together. A criterion is
   * skipped when its string is empty, its time is 0 or less, or state is -1. For example, type
   * "sync" and state 2 with everything else empty builds "sType = ? AND iState = ?" with {"sync",
   * "2"}. Null strings throw before the delete.
   */
  public int deleteSchedTasksMatching(String type, String name, final String id, long minStartTime,
      long maxEndTime, int state) {
    List where_Conditions = new ArrayList();

    // Optional criteria for deletion
    if (type.length() > 0) {
      where_Conditions.add(new String[] {"sType = ?", type});
    }

    if (name.length() > 0) {
      where_Conditions.add(new String[] {"sName = ?", name});
    }

    if (id.length() > 0) {
      where_Conditions.add(new String[] {"sIdentifier = ?", id});
    }

    // Both time bounds are strict: dtStart > minStartTime and dtEnd < maxEndTime.
    if (minStartTime > 0) {
      where_Conditions.add(new String[] {"dtStart > ?", String.valueOf(minStartTime)});
    }

    if (maxEndTime > 0) {
      where_Conditions.add(new String[] {"dtEnd < ?", String.valueOf(maxEndTime)});
    }

    if (state != -1) {
      where_Conditions.add(new String[] {"iState = ?", String.valueOf(state)});
    }

    // With no criteria, whereClause stays empty. SQLiteDatabase.delete treats that as having no
    // WHERE clause, so every task is removed.
    final int numConditions = where_Conditions.size();
    final String[] replacements = new String[numConditions];
    String whereClause = "";

    // Build WHERE clause from criteria
    for (int i = 0; i < numConditions; ++i) {
      String[] item = (String[]) where_Conditions.get(i);

      if (i == 0) {
        whereClause = item[0];
      } else {
        whereClause += " AND " + item[0];
      }

      replacements[i] = item[1];
    }

    int numDeleted = 0;

    try {
      numDeleted = db.delete("SchedTasks", whereClause, replacements);
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return numDeleted;
  }



  /** The start of the day whose scheduled tasks were last loaded. */
  private long lastRunTime;

  public void setLastRunTime(long lastRunTime) {
    this.lastRunTime = lastRunTime;
  }

  /**
   * Clears scheduled tasks and remote task ids together, each through clearTable.
   */
  public void clearScheduledTasks() {
    clearTable("SchedTasks");
    clearTable("RemoteTaskIds");
  }


  /**
   * Fills the given trace from the Trace row with the given id.
   * 
   * @param trace The TraceEntries object to store values into.
   * @param uid Id of the trace
   * @return the uid stored in that row, or -1 on error
   ******************************************************************************/
  public int fillTraceEntry(TraceEntries trace, int uid) {
    long recordFound = 0;

    try {
      // The uid argument is matched against Trace.id, not Trace.uid. Each single-value query
      // throws when no row has that id, which makes the method return -1.
      final String s = Integer.toString(uid);

      tracePackageNameStmt.bindString(1, s);
      final String packageName = tracePackageNameStmt.simpleQueryForString();

      traceAppNameStmt.bindString(1, s);
      final String appName = traceAppNameStmt.simpleQueryForString();
      trace.setNames(packageName, appName);

      traceFlagsStmt.bindString(1, s);

      // iFlags is read as text and parsed; bit 1 is mobile, 2 resolved and 4 label, matching what
      // insertTrace writes.
      final int flags = Integer.parseInt(traceFlagsStmt.simpleQueryForString());

      trace.hasMobile = (flags & 1) != 0;
      trace.resolved = (flags & 2) != 0;
      trace.hasLabel = (flags & 4) != 0;
      trace.cleaned = (flags & 5) != 0;

      traceUidStmt.bindString(1, s);
      recordFound = traceUidStmt.simpleQueryForLong();
    } catch (Exception e) {
      Monitor.logError(e);
      return -1;
    }

    return (int) recordFound;
  }


  public void clearNetworkServiceStates() {
    clearTable("NetworkServiceStates");
  }

  /**
   * Adds a Trace row and returns its id, or -1 on failure; a null name makes bindString throw.
   * Flags combine by OR, so mobile and resolved alone give 1 | 2 = 3. The insert names PackageName
   * and ApplicationName, which match the lowercase columns because SQLite identifiers ignore case.
   */
  public long insertTrace(int uid, String packageName, String appName, boolean usesMobileTransport,
      boolean resolved, boolean hasLabel, boolean cleaned) {
    int flags = 0;

    try {
      insertTraceStmt.bindString(1, Integer.toString(uid));
      insertTraceStmt.bindString(2, packageName);
      insertTraceStmt.bindString(3, appName);

      if (usesMobileTransport) {
        flags |= 1;
      }
      if (resolved) {
        flags |= 2;
      }
      if (hasLabel) {
        flags = (flags | 4);
      }
      if (cleaned) {
        flags = (flags | 5);
      }
      insertTraceStmt.bindString(4, Integer.toString(flags));
      return insertTraceStmt.executeInsert();
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return -1;
  }


  public void clearSignalStrength() {
    clearTable("SignalStrength");
  }

  /**
   * A thin pass-through to SQLiteDatabase.query, used by the loaders. The caller owns the returned
   * cursor and must close it.
   */
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
      String groupBy, String having, String orderBy, String limit) {
    return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
  }


  /**
   * Clears the speedtest tables.
   ***************************************************************/
  public boolean clearSpeedtestTables() {
    // && short-circuits, so IADQueryResults is cleared only when clearing Speedtest reported
    // success.
    return clearTable("Speedtest") && clearTable("IADQueryResults");
  }


  public void clearTotalTraffic() {
    clearTable("TotalTraffic");
  }


  /**
   * Returns tasks whose span overlaps the range: dtEnd at or after minEnd and dtStart before
   * maxStart. For example, minEnd 100 and maxStart 200 include a task from 50 to 100 but not one
   * starting at 200. A row that fails to decode stops the loop, and the tasks decoded so far are
   * returned.
   */
  public List loadSchedTasksInRange(final long minEnd, final long maxStart)
  {
    List schedTasks = new ArrayList();
    Cursor query = null;

    try
    {
      final String select = "SELECT * FROM SchedTasks" +
                    " WHERE dtEnd >= "+minEnd+" AND"+
                    " dtStart < "+maxStart;

      // Get Scheduled Tasks between time boundaries
      query = db.rawQuery(select, null);

      if ((query.getCount() > 0) && query.moveToFirst())
      {
        do
        {
          final TaskConfig iTask = readScheduledTask(query);

          schedTasks.add(iTask);

        } while (query.moveToNext());

      }

    } catch (Exception e)
    {
      Monitor.logError(e);

    } finally
    {
      if (query != null)
      {
        query.close();
      }
    }

    return schedTasks;
  }


  /**
   * Removes counters of types 0, 1 and 2 only; other types stay. Does nothing without a writable
   * handle.
   */
  public void clearCdrByType() {
    try {
      if ((db == null) || db.isReadOnly()) {
        return;
      }

      db.delete("CdrStatistics", "iType = 0 or iType = 1 or iType = 2", null);
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }


  /**
   * Loads every bucket of one technology. Column 7 (technology) is skipped because it equals the
   * argument, and synthetic is true only for a stored 1.
   */
  public List loadAppDataBuckets(NetworkType technology) {
    List dataBuckets = new ArrayList();
    Cursor query = null;

    try {
      String whereClause = "technology = ?";

      query = query("AppDataBuckets", null, whereClause, new String[]{String.valueOf(technology.code)}, null, null, null, null);

      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          final int uid = query.getInt(0);
          final long startTime = query.getLong(1);
          final long endTime = query.getLong(2);
          final long rxBytes = query.getLong(3);
          final long txBytes = query.getLong(4);
          final int roaming = query.getInt(5);
          final int deviceState = query.getInt(6);
          final boolean synthetic = (query.getInt(8) == 1);

          NetworkUsageReader.UsageBucket bucket = new NetworkUsageReader.UsageBucket(uid, startTime, endTime, rxBytes, txBytes, roaming, deviceState, synthetic);

          dataBuckets.add(bucket);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return dataBuckets;
  }


  /**
   * Reads every row into a TreeMap keyed by ts, so snapshots come back in ascending time order.
   * The three mode fields are rebuilt from their stored values with fromValue.
   */
  public TreeMap loadBatteryLevels() {
    TreeMap levels = new TreeMap();
    Cursor query = null;

    try {
      query = query("Battery", null, null, null, null, null, null, null);

      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          final long ts = query.getLong(0);
          final int level = query.getInt(1);
          final int status = query.getInt(2);
          final int voltage = query.getInt(3);
          final int temperature = query.getInt(4);
          final int display = query.getInt(5);
          final int dozeModeValue = query.getInt(6);
          final int powerSaveModeValue = query.getInt(7);
          final int batteryOptimizationStateValue = query.getInt(8);

          DozeMode dozeMode = DozeMode.fromValue(dozeModeValue);
          PowerSaveMode powerSaveMode = PowerSaveMode.fromValue(powerSaveModeValue);
          BatteryOptimizationState batteryOptimizationState = BatteryOptimizationState.fromValue(batteryOptimizationStateValue);
          
          final BatterySnapshot item = new BatterySnapshot(ts, level, status, voltage, temperature, display, dozeMode, powerSaveMode, batteryOptimizationState);

          levels.put(ts, item);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return levels;
  }



  /**
   * Groups FT rows by app name. The first row for a name creates its UsageSession, and every row
   * then adds its date bin, duration and start count to it.
   */
  public HashMap loadFtMap()
  {
    HashMap ftMap = new HashMap();
    Cursor query = null;

    try
    {
      query = query("FT", null, null, null, null, null, null, null);

      // Browse FT records
      if (query.moveToFirst())
      {
        do
        {
          final int idate = (int) query.getLong(0); // date
          final int starts = (int) query.getLong(1); // starts
          final int duration = (int) query.getLong(2); // duration
          final String appName = query.getString(3); // name
          // The uid column is read and not used; replaceFtRecords always stores 0 there.
          query.getLong(4); // uid

          // Insert record to the hash map using name as key
          UsageSession iFt = (UsageSession) ftMap.get(appName);

          if (iFt == null)
          {
            iFt = new UsageSession(appName);

            ftMap.put(appName, iFt);
          }

          iFt.putHourly(idate, duration, starts);

        } while (query.moveToNext());

      }

    } catch (Exception e)
    {
      Monitor.logError(e);

    } finally
    {
      if (query != null)
      {
        query.close();
      }
    }

    return ftMap;
  }


  /**
   * Counts TxMessages rows by id, returning -1 on error.
   */
  public int countTxMessages() {
    long txMsgCnt = 0;

    try {
      txMsgCnt = txMessageCountStmt.simpleQueryForLong();
    } catch (Exception e) {
      Monitor.logError(e);
      return -1;
    }

    return (int) txMsgCnt;
  }


  /**
   * Empties the three trace tables without a transaction of its own. applyCallbacks calls it
   * inside its transaction, so there the clearing can be rolled back. Returns silently without a
   * writable handle.
   */
  public void clearTraces() {
    if ((db == null) || db.isReadOnly()) {
      return;
    }

    db.delete("Trace", null, null);

    db.delete("TraceEntries", null, null);
    db.delete("TraceAggregations", null, null);
  }


  /**
   * Builds a map from dtDay (column 1; column 0 is the row id) to ServiceTimeSnapshot. If two rows
   * share a day, the one read last wins.
   */
  public TreeMap loadQos() {
    TreeMap qosTime = new TreeMap();
    Cursor query = null;

    try {
      query = query("QOS", null, null, null, null, null, null, null);

      // Browse QOS rows
      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          final int iDay = query.getInt(1);
          final int iInService = query.getInt(2);
          final int iOutofService = query.getInt(3);
          final int iEmergencyOnly = query.getInt(4);
          final int iPowerOff = query.getInt(5);

          // The constructor receives in-service, emergency-only, out-of-service and power-off in
          // that order, which differs from the column order.
          final ServiceTimeSnapshot qos = new ServiceTimeSnapshot(iInService, iEmergencyOnly, iOutofService, iPowerOff);

          qosTime.put(iDay, qos);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return qosTime;
  }

  /**
   * Moves all rows of oldUid to newUid in TraceAggregations, TraceEntries and Trace within one
   * transaction, and Trace rows also get iFlags 5. A failure at any step rolls all three back.
   */
  public void updateTraceUids(int oldUid, int newUid) {
    try {
      db.beginTransaction();

      updateTraceAggregationsUidStmt.bindLong(1, newUid);
      updateTraceAggregationsUidStmt.bindLong(2, oldUid);
      updateTraceAggregationsUidStmt.execute();

      updateTraceEntriesUidStmt.bindLong(1, newUid);
      updateTraceEntriesUidStmt.bindLong(2, oldUid);
      updateTraceEntriesUidStmt.execute();

      updateTraceUidStmt.bindLong(1, newUid);
      updateTraceUidStmt.bindLong(2, oldUid);
      updateTraceUidStmt.execute();

      db.setTransactionSuccessful();
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Speedtests stored before the type column existed carry USER_INITIATED from the version 36
   * migration, so they are included.
   */
  public List loadUserInitiatedSpeedtests() {
    return loadSpeedtests(SyncReason.USER_INITIATED);
  }

  /**
   * Reads every row back into RemoteTask objects in the order SQLite returns them. On error the
   * list holds the rows read so far.
   */
  public List loadRemoteTaskIds() {
    List remoteTaskIds = new ArrayList<RemoteTask>();
    Cursor query = null;

    try {
      query = query("RemoteTaskIds", null, null, null, null, null, null, null);

      if (query.getCount() > 0) {
        query.moveToFirst();

        do {
          final long id = query.getLong(0);
          final long maxAgeInSec = query.getLong(1);
          final long lastRunTsMs = query.getLong(2);

          final RemoteTask task = new RemoteTask(id, maxAgeInSec, lastRunTsMs);
          remoteTaskIds.add(task);
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return remoteTaskIds;
  }

  /**
   * Saves with state 0 through the update-or-insert path.
   */
  public void saveSchedTask(String scheduledType, String nameOfTask, String identifier,
      long scheduledTime, long limitTime, String json) {
    saveSchedTaskWithState(scheduledType, nameOfTask, identifier, scheduledTime, limitTime, json, 0);
  }

  /**
   * Counts Trace rows by id, returning -1 on error.
   */
  public int countTraces() {
    long traceCnt = 0;

    try {
      traceCnt = traceCountStmt.simpleQueryForLong();
    } catch (Exception e) {
      Monitor.logError(e);
      return -1;
    }

    return (int) traceCnt;
  }


  /**
   * Stores the given scheduled task into the database. If a task with the same identifier
   * exists, its data is updated instead.
   ***********************************************************************/
  public void saveSchedTaskWithState(String scheduledType, String nameOfTask, String identifier,
                                            long scheduledTime, long limitTime, String json, int state) {
    final ContentValues task = new ContentValues(7);
    task.put("sType", scheduledType);
    task.put("sName", nameOfTask);
    task.put("sIdentifier", identifier);
    task.put("dtStart", scheduledTime);
    task.put("dtEnd", limitTime);

    // Encodes the JSON: the bytes are processed with DataUtils.xorCrcStream and the same fixed key
    // as readScheduledTask, then Base64-encoded without line breaks. readScheduledTask reads sData
    // back with Base64.decode followed by DataUtils.xorCipher. A null json throws before anything
    // is written.
    byte[] task_data = json.getBytes();
    DataUtils.xorCrcStream(task_data, 0, task_data.length, -8526607216885045059L);
    task_data = Base64.encode(task_data, Base64.NO_WRAP);
    json = new String(task_data);

    task.put("sData", json);
    task.put("iState", state);

    try {
      // Tries an update by identifier first. When no row matched, or the update threw, control
      // falls through to insert a new row. Several rows sharing an identifier are all overwritten.
      final int numUpdated = updateSchedTask(identifier, task);

      if (numUpdated > 0) {
        return;
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }

    // Task doesn't exist yet so insert new entry
    try {
      db.insert("SchedTasks", null, task);
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }


  /**
   * Returns the counters of types 0, 1 and 2, or an empty array when there are none or the read
   * fails. Each timestamp is the day start stored by insertOrIncrementCdr.
   */
  public UsageRecord[] loadCdr() {
    UsageRecord[] cdrStatistics = new UsageRecord[0];
    Cursor query = null;

    try {
      String whereClause = "iType = 0 or iType = 1 or iType = 2";
      query = query("CdrStatistics", null, whereClause, null, null, null, null, null);

      final int count = query.getCount();

      if (count > 0) {
        cdrStatistics = new UsageRecord[count];
        query.moveToFirst();

        // The array is filled from its last slot backwards, so element 0 holds the last cursor
        // row. For example, rows A, B, C come back as [C, B, A].
        int i = count - 1;

        do {
          final UsageRecord usageRecord = new UsageRecord();
          final long timestamp = query.getLong(0); // dtTs

          usageRecord.setTimestamp(timestamp);
          usageRecord.setType(query.getInt(1)); // iType
          usageRecord.setDirection(query.getInt(2)); // iDir
          usageRecord.setValue(query.getInt(3)); // iValue

          cdrStatistics[i--] = usageRecord;
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return cdrStatistics;
  }


  /**
   * Rewrites FT completely in one transaction: all rows are deleted, then each UsageSession
   * contributes one row per hourly bin with its session count and duration. A bin row that fails,
   * for instance on a duplicate (date, name) key, is logged and skipped. A null map throws inside
   * the transaction and rolls the delete back.
   */
  public void replaceFtRecords(HashMap ftItems)
  {
    try
    {
      db.beginTransaction();

      try
      {
        // Clean old records
        db.delete("FT", null, null);

        Iterator keys = ftItems.values().iterator();

        while (keys.hasNext())
        {
          Object key = keys.next();

          // Insert new records
          UsageSession ftItem = (UsageSession) key;

          SparseArray hourly = ftItem.getHourlyCounts();

          for (int i = 0; i < hourly.size(); i++)
          {
            UsageSession.HourStats value = (UsageSession.HourStats) hourly.valueAt(i);
            Integer bin = (Integer) hourly.keyAt(i);

            try
            {
              insertFtStmt.bindLong(1, bin); // date
              insertFtStmt.bindLong(2, value.sessionCount); // starts
              insertFtStmt.bindLong(3, value.durationSeconds); // duration
              insertFtStmt.bindString(4, ftItem.getAppName()); // name
              // uid is always stored as 0.
              insertFtStmt.bindLong(5, 0); // uid

              insertFtStmt.executeInsert();

            } catch (Exception e)
            {
              Monitor.logError(e);
            }
          }
        }

        db.setTransactionSuccessful();

      } catch (Exception e)
      {
        Monitor.logError(e);
      } finally
      {
        db.endTransaction();
      }

    } catch (Exception e)
    {
      Monitor.logError(e);
    }
  }

  /**
   * Reports whether there is a handle that was not opened read-only; it does not check whether the
   * handle is still open.
   */
  public boolean isWritable()
  {
    return ((db != null) && !db.isReadOnly());
  }


  /**
   * Adds rows dated at or after firstRelevantMoment to the caller's map of histograms, keyed by a
   * label chosen from the row's id. Ids 1 to 4 map to four labels, and any other id maps to "off".
   * Rows with the same label accumulate in one SignalLevelHistogram, and histograms already in the
   * map are extended rather than replaced.
   */
  public void loadSignalStrengths(final HashMap signalStrength, final long firstRelevantMoment) {
    Cursor query = null;

    try {
      query = query("SignalStrength", null, "date >= ?",
          new String[] {String.valueOf(firstRelevantMoment)}, null, null, null, null);

      if (query.moveToFirst()) {
        do {
          // Columns are read as text and parsed. A non-numeric value throws and ends the loop,
          // leaving the samples added so far in the map.
          final SignalSample signalItem =
              new SignalSample(Long.parseLong(query.getString(0)), Integer.parseInt(query.getString(1)),
                  Integer.parseInt(query.getString(2)), Integer.parseInt(query.getString(3)));
          String label_name = "off";

          if (signalItem.getId() == 1) {
            label_name = "mobile GSM";
          } else if (signalItem.getId() == 2) {
            label_name = "mobile LTE";
          } else if (signalItem.getId() == 3) {
            label_name = "wifi GSM";
          } else if (signalItem.getId() == 4) {
            label_name = "wifi LTE";
          }

          // The first sample for a label creates its histogram; later ones are added to the same
          // object.
          SignalLevelHistogram signal_item = (SignalLevelHistogram) signalStrength.get(label_name);

          if (signal_item == null) {
            final SignalLevelHistogram sample = new SignalLevelHistogram();

            sample.addSample(signalItem.getDbm(), signalItem.getCount(), 0);

            signalStrength.put(label_name, sample);
          } else {
            signal_item.addSample(signalItem.getDbm(), signalItem.getCount(), 0);
          }
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (query != null) {
        query.close();
      }
    }
  }

  /**
   * Opens the file only when there is no open handle; getWritableDatabase runs onCreate or
   * onUpgrade as needed. On failure the error is logged and db keeps its previous value.
   */
  public void openDatabase() {
    try {
      if ((db == null) || !db.isOpen()) {
        StatsDbHelper statsDbHelper =
            new StatsDbHelper(context, settings.getDbName());
        db = statsDbHelper.getWritableDatabase();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  /**
   * Loads iType 1 rows into the caller's map keyed by day. The four columns go to rxBytes,
   * txBytes, rxPackets and txPackets, the same fields replaceTotalTraffic writes into rxmobile,
   * txmobile, rxwifi and txwifi.
   */
  public void loadTotalTraffic(Map map) {
    Cursor queryCursor = null;

    try {
      queryCursor = query("TotalTraffic", null, "iType = 1", null, null, null, null, null);

      if (queryCursor.getCount() > 0) {
        queryCursor.moveToFirst();
        do {
          final Integer day = Integer.valueOf(queryCursor.getInt(0));
          TrafficCounters counters = new TrafficCounters();
          counters.rxBytes = queryCursor.getLong(1);
          counters.txBytes = queryCursor.getLong(2);
          counters.rxPackets = queryCursor.getLong(3);
          counters.txPackets = queryCursor.getLong(4);

          map.put(day, counters);
        } while (queryCursor.moveToNext());
      }
    } catch (Exception e) {
      Monitor.logError(e);
    } finally {
      if (queryCursor != null) {
        queryCursor.close();
      }
    }
  }

  /**
   * Replaces all iType 1 rows in one transaction; rows of other types stay. Keys are written
   * through toString into the INTEGER day column. A failure rolls back the delete, and a null map
   * does nothing.
   */
  public void replaceTotalTraffic(TreeMap totalTraffic) {
    if (totalTraffic == null) {
      return;
    }

    try {
      db.beginTransaction();
      try {
        db.delete("TotalTraffic", "iType = 1", null);

        for (Object row : totalTraffic.entrySet()) {
          Map.Entry dayTraffic = (Map.Entry) row;
          final TrafficCounters value = (TrafficCounters) dayTraffic.getValue();

          insertTotalTrafficStmt.bindString(1, dayTraffic.getKey().toString()); // iDay

          insertTotalTrafficStmt.bindLong(2, value.rxBytes); // rxmobile
          insertTotalTrafficStmt.bindLong(3, value.txBytes); // txmobile
          insertTotalTrafficStmt.bindLong(4, value.rxPackets); // rxwifi
          insertTotalTrafficStmt.bindLong(5, value.txPackets); // txwifi

          insertTotalTrafficStmt.bindLong(6, 1); // itype

          insertTotalTrafficStmt.execute();
        }

        db.setTransactionSuccessful();
      } catch (Exception e) {
        Monitor.logError(e);
      } finally {
        db.endTransaction();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  /**
   * Opens the database and compiles every reusable statement, but only when there is no open
   * handle. With an open handle it does nothing, so calling it again after the database was closed
   * reopens the file and recompiles the statements.
   */
  public void prepareStatements() {
    if ((db == null) || !db.isOpen()) {
      openDatabase();
      insertTraceEntryStmt = db.compileStatement(
          "insert into TraceEntries" + "(uid,start,stop,startrxbytes,stoprxbytes,"
              + "starttxbytes,stoptxbytes,type,usagetime,transfercounter,lasttransfer)"
              + " values (?,?,?,?,?,?,?,?,?,?,?)");

      insertTraceAggregationStmt = db.compileStatement(
          "insert into TraceAggregations" + "(uid,timeperiodtype,timeperiodkey,rxbytesmobile,"
              + "txbytesmobile,rxbyteswifi,txbyteswifi)" + " values (?,?,?,?,?,?,?)");

      traceCountStmt = db.compileStatement("SELECT COUNT(id) FROM Trace");

      insertTraceStmt = db.compileStatement(
          "insert into Trace" + "(uid, PackageName, ApplicationName, iFlags) values (?,?,?,?)");

      tracePackageNameStmt = db.compileStatement("SELECT PackageName FROM Trace where id = ?");
      traceAppNameStmt = db.compileStatement("SELECT ApplicationName FROM Trace where id = ?");
      traceFlagsStmt = db.compileStatement("SELECT iFlags FROM Trace where id = ?");
      traceUidStmt = db.compileStatement("SELECT uid FROM Trace where id = ?");

      updateTraceAggregationsUidStmt =
          db.compileStatement("UPDATE TraceAggregations SET uid = ? where uid = ?");
      updateTraceEntriesUidStmt = db.compileStatement("UPDATE TraceEntries SET uid = ? where uid = ?");
      updateTraceUidStmt = db.compileStatement("UPDATE Trace SET uid = ?,iFLags = 5 where uid = ?");

      // This column list defines the bind positions 1 to 37 that bindSpeedtest uses, following the
      // Speedtest column order after id.
      insertSpeedtestStmt = db.compileStatement("INSERT INTO Speedtest("
          + "filesize,speed,network, date, min, avg, max, stddev, longitude, latitude,"
          + "filesize_upload,speed_upload," + "website,website_size,website_time,"
          + "feedback_dl, feedback_ul, feedback_ping, networkdetail,"
          + "networktype,networksubtype,networkprovider,videotitle,videoqual,videores,"
          + "videolength,videoloadtime,videothroughput,videodata,videostallcnt,"
          + "videostalltime,videofbstalltime,videofbloadtime,config,"
          + "videofbthroughput,throughputcalc,type" + ") values ("
          + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,"
          + "?,?,?,?,?,?,?,?,?,?" + ")");

      speedtestCountStmt = db.compileStatement("select count(*) from Speedtest");

      insertIadResultStmt = db.compileStatement("INSERT INTO IADQueryResults("
          + "speedtest_id, device_model, downlink_bitrate, uplink_bitrate, query_type"
          + ") values (" + "?,?,?,?,?" + ")");

      txMessageCountStmt = db.compileStatement("SELECT COUNT(id) FROM TxMessages");

      insertTxMessageStmt = db.compileStatement("insert into TxMessages"
          + "(dtCreated, iTxFlags, iIdService, sMessageGzipped, iZone, iType)" + " values (?,?,?,?,?,?)");

      insertConnectTestStmt = db.compileStatement("insert into ConnectTest"
          + "(dtTs, sNwOp, iNwType, sCell, iLoc, iSignal, iDelay,"
          + "iResponseCode, iErrorCode, iNwTypePre)" + " values (?,?,?,?,?,?,?,?,?,?)");

      insertQosStmt = db.compileStatement(
          "insert into QOS" + "(dtday, iInService, iOutofService, iEmergencyOnly, iPowerOff)"
              + " values (?,?,?,?,?)");

      insertTotalTrafficStmt = db.compileStatement("insert into TotalTraffic"
          + "(iDay, rxmobile, txmobile, rxwifi, txwifi, iType)" + " values (?,?,?,?,?,?)");

      insertSignalStrengthStmt =
          db.compileStatement("INSERT INTO SignalStrength" + "(date, id, dBm_value, count)"
              + " values (?,?,?,?)");

      insertFtStmt = db.compileStatement(
          "INSERT INTO FT" + "(date, starts, duration, name, uid )" + " values (?,?,?,?,? )");

      insertBatteryStmt = db.compileStatement("INSERT INTO Battery"
          + "(ts, level, status, voltage, temperature, display, dozemode, powersavemode, batteryoptimization )" 
          + " values (?,?,?,?,?,?,?,?,? )");

      // OR REPLACE lets a repeated (ts, rat, display) overwrite the stored duration. The other
      // inserts here have no conflict clause and fail on a duplicate key.
      insertRatDurationStmt = db.compileStatement("INSERT OR REPLACE INTO RATDuration"
          + "(ts, rat, display, duration)" + " values (?,?,?,?)");

      insertAppDataBucketStmt = db.compileStatement("INSERT INTO AppDataBuckets"
              + "(uid, startTs, endTs, rxBytes, txBytes, roaming, state, technology, synthetic )"
              + " values (?,?,?,?,?,?,?,?,?)");

      insertRemoteTaskIdStmt = db.compileStatement("INSERT INTO RemoteTaskIds"
          + "(id, maxAgeInSec, lastRunTsMs)"
          + " values (?,?,?)");
      
      insertNetworkServiceState = db.compileStatement("INSERT INTO NetworkServiceStates"
    		  + "(ts, state, subscriptionId, mcc, mnc, nwtype)"
    		  + " values (?,?,?,?,?,?)");
    }
  }

  /**
   * Adds the record to that day's counter, inserting a new row when incrementCdr changed nothing.
   * For example, two records on the same day with type 1, direction 0 and values 3 and 4 leave one
   * row with iValue 7. The insert uses the same day start as the update, so both address the same
   * key.
   */
  public void insertOrIncrementCdr(UsageRecord usageRecord) {
    if (incrementCdr(usageRecord) <= 0) {
      // No rows updated , now insert new row..
      final ContentValues cvUpd = new ContentValues(4);

      long modStamp = DateUtils.startOfDay(usageRecord.getTimestamp());
      cvUpd.put("dtTs", modStamp);
      cvUpd.put("iType", usageRecord.getType());
      cvUpd.put("iDir", usageRecord.getDirection());
      cvUpd.put("iValue", usageRecord.getValue());

      try {
        db.insert("CdrStatistics", null, cvUpd);
      } catch (Exception e) {
        Monitor.logError(e);
      }
    }
  }

  /**
   * Binds the sample into the ConnectTest columns in the order of the insert list. A null cell
   * name or null cell makes binding throw; that is logged and the row is skipped.
   */
  public void insertConnectTest(ConnectionSample connectionSample) {
    try {
      insertConnectTestStmt.bindLong(1, connectionSample.getTimestamp());
      insertConnectTestStmt.bindString(2, connectionSample.getCellName());
      insertConnectTestStmt.bindLong(3, connectionSample.getCellType());
      insertConnectTestStmt.bindString(4, connectionSample.getCell().toString());
      insertConnectTestStmt.bindLong(5, connectionSample.getGeoHash());
      insertConnectTestStmt.bindLong(6, connectionSample.getQuality());
      insertConnectTestStmt.bindLong(7, connectionSample.getConnectionType());
      insertConnectTestStmt.bindLong(8, connectionSample.getNetworkCount()); // HTTP response code
      insertConnectTestStmt.bindLong(9, connectionSample.getRssi()); // Connection error code
      insertConnectTestStmt.bindLong(10, connectionSample.getNetworkTech());

      insertConnectTestStmt.executeInsert();
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  /**
   * Saves the cdr statistics with a positive value into the database, updating an existing row
   * first.
   ************************************************************************************************/
  public void saveCdrs(UsageRecord[] cdrStats) {
    // Only records with a value above zero are stored; null or empty arrays do nothing.
    if ((cdrStats != null) && (cdrStats.length > 0)) {
      for (UsageRecord stat : cdrStats) {
        // Update changes
        if (stat.getValue() > 0) {
          saveCdr(stat);
        }
      }
    }
  }

  /**
   * Deletes the given tx message from the database..
   * 
   * @param rowId int
   * @return True on success.. false otherwise..
   **************************************************************************/
  public boolean deleteTxMessage(int rowId) {
    // Returns true whenever the delete ran, even when no row had that id.
    try {
      db.delete("TxMessages", "id=" + rowId, null);
      return true;
    } catch (Exception e) {
      Monitor.logError(e);
    }

    return false;
  }
}
