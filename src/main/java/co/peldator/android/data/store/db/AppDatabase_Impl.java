package co.peldator.android.data.store.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.breach.dao.AntivirusDao;
import app.breach.dao.ChatDao;
import app.breach.dao.ChatMessageDao_Impl;
import app.breach.dao.LicenseSyncDao;
import app.breach.dao.LicenseSyncDaoImpl;
import app.breach.dao.MessageDaoHolder;
import app.breach.dao.ProfileStatusDaoImpl;
import app.breach.dao.ReportDao;
import app.breach.dao.ScanItemDaoImpl;
import app.breach.dao.ScenarioDao;
import app.breach.dao.ScenarioDaoImpl;
import app.breach.dao.SettingDao;
import app.breach.dao.SpyInfectedDao;
import app.breach.dao.SpywareDao;
import app.breach.dao.StatusDao;
import app.breach.dao.UsedCountryDao;

import app.eventlog.EventItemDaoImpl;
import app.eventlog.TaskDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Each DAO field starts null, is created on the first call to its getter and is then reused for
 * the life of this database object. The field names do not follow the DAO types they hold; for
 * example, scanItemDao holds the SettingDao. Trace a field through its getter, not its name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile SettingDao scanItemDao;
  
  public volatile ChatDao infectedItemDao;
  
  public volatile ReportDao spyInfectedItemDao;
  
  public volatile ScenarioDao licenseSyncDao;
  
  public volatile TaskDao instaProfileDao;
  
  public volatile LicenseSyncDao usedCountryDao;
  
  public volatile AntivirusDao chatMessageDao;
  
  public volatile StatusDao eventItemDao;
  
  public volatile SpywareDao scenarioItemDao;
  
  @Override
  public AntivirusDao getSessionDao() {
    if (this.chatMessageDao != null)
      return this.chatMessageDao; 
    synchronized (this) {
      if (this.chatMessageDao == null)
        this.chatMessageDao = new MessageDaoHolder(this); 
      return this.chatMessageDao;
    } 
  }
  
  @Override
  public ChatDao getServerDao() {
    if (this.infectedItemDao != null)
      return this.infectedItemDao; 
    synchronized (this) {
      if (this.infectedItemDao == null)
        this.infectedItemDao = new ChatMessageDao_Impl(this); 
      return this.infectedItemDao;
    } 
  }
  
  @Override
  public TaskDao getCityDao() {
    if (this.instaProfileDao != null)
      return this.instaProfileDao; 
    synchronized (this) {
      if (this.instaProfileDao == null)
        this.instaProfileDao = new EventItemDaoImpl(this); 
      return this.instaProfileDao;
    } 
  }
  
  @Override
  public StatusDao getUserDao() {
    if (this.eventItemDao != null)
      return this.eventItemDao; 
    synchronized (this) {
      if (this.eventItemDao == null)
        this.eventItemDao = new ProfileStatusDaoImpl(this); 
      return this.eventItemDao;
    } 
  }
  
  @Override
  public LicenseSyncDao getRegionDao() {
    if (this.usedCountryDao != null)
      return this.usedCountryDao; 
    synchronized (this) {
      if (this.usedCountryDao == null)
        this.usedCountryDao = new LicenseSyncDaoImpl(this); 
      return this.usedCountryDao;
    } 
  }
  
  @Override
  public SettingDao getTaskDao() {
    if (this.scanItemDao != null)
      return this.scanItemDao; 
    synchronized (this) {
      if (this.scanItemDao == null)
        this.scanItemDao = new ScanItemDaoImpl(this); 
      return this.scanItemDao;
    } 
  }
  
  @Override
  public ScenarioDao getNotificationDao() {
    if (this.licenseSyncDao != null)
      return this.licenseSyncDao; 
    synchronized (this) {
      if (this.licenseSyncDao == null)
        this.licenseSyncDao = new ScenarioDaoImpl(this); 
      return this.licenseSyncDao;
    } 
  }
  
  @Override
  public SpywareDao getBreachDao() {
    if (this.scenarioItemDao != null)
      return this.scenarioItemDao; 
    synchronized (this) {
      if (this.scenarioItemDao == null)
        this.scenarioItemDao = new SpyInfectedDao(this); 
      return this.scenarioItemDao;
    } 
  }
  
  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws. The check is repeated before the transaction begins.
    assertNotMainThread();
    k1.a_2 sqliteDatabase = mOpenHelper.p0();
    try {
      assertNotMainThread();
      beginTransaction();
      // Every table from createAllTables is emptied inside one transaction. room_master_table is
      // not touched, so the identity hash survives the wipe.
      sqliteDatabase.t("DELETE FROM `scanItems`");
      sqliteDatabase.t("DELETE FROM `chatmessage`");
      sqliteDatabase.t("DELETE FROM `usedCountries`");
      sqliteDatabase.t("DELETE FROM `ScenarioItem`");
      sqliteDatabase.t("DELETE FROM `EventItem`");
      sqliteDatabase.t("DELETE FROM `licenseSyncItem`");
      sqliteDatabase.t("DELETE FROM `infectedItem`");
      sqliteDatabase.t("DELETE FROM `InfectedItemAttributes`");
      sqliteDatabase.t("DELETE FROM `spyInfectedItem`");
      sqliteDatabase.t("DELETE FROM `SpyInfectedItemAttributes`");
      sqliteDatabase.t("DELETE FROM `instaProfileStatus`");
      setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a DELETE that throws rolls every table back instead of
      // leaving some tables cleared. The checkpoint and VACUUM come after it because SQLite
      // rejects VACUUM inside an open transaction.
      endTransaction();
      // The full checkpoint folds the write-ahead log into the main file once the deletes are
      // committed. The returned cursor is closed at once because only the side effect is wanted.
      sqliteDatabase.s0("PRAGMA wal_checkpoint(FULL)").close();
      if (!sqliteDatabase.M())
        sqliteDatabase.t("VACUUM"); 
    } 
  }
  
  @Override
  public ReportDao getPreferenceDao() {
    if (this.spyInfectedItemDao != null)
      return this.spyInfectedItemDao; 
    synchronized (this) {
      if (this.spyInfectedItemDao == null)
        this.spyInfectedItemDao = new UsedCountryDao(this); 
      return this.spyInfectedItemDao;
    } 
  }
  
  @Override
  public k1.b_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The 16 passed to the delegate is the schema version. The two strings after the delegate are
    // the identity hash and the legacy hash. The first must equal the value inserted into
    // room_master_table in createAllTables. Any change to the SQL in this file needs a new version
    // and hash, plus matching edits to onValidateSchema, dropAllTables, clearAllTables and
    // createInvalidationTracker.
    RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
          @Override
          public void createAllTables(k1.a_2 db) {
            db.t("CREATE TABLE IF NOT EXISTS `scanItems` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `isVerified` INTEGER NOT NULL, `breachCount` INTEGER NOT NULL, `breachFixed` INTEGER NOT NULL, `breachArchived` INTEGER NOT NULL, `newBreachCount` INTEGER NOT NULL, `scanDate` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.t("CREATE TABLE IF NOT EXISTS `chatmessage` (`uid` TEXT NOT NULL, `type` INTEGER NOT NULL, `body` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `sendingStatus` INTEGER NOT NULL, `internalId` TEXT, `commentType` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
            db.t("CREATE TABLE IF NOT EXISTS `usedCountries` (`code` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`code`))");
            db.t("CREATE TABLE IF NOT EXISTS `ScenarioItem` (`scenarioId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`scenarioId`))");
            db.t("CREATE INDEX IF NOT EXISTS `index_ScenarioItem_scenarioId` ON `ScenarioItem` (`scenarioId`)");
            // time alone is the primary key, so two events with the same time value cannot both be
            // stored.
            db.t("CREATE TABLE IF NOT EXISTS `EventItem` (`time` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`time`))");
            db.t("CREATE INDEX IF NOT EXISTS `index_EventItem_time` ON `EventItem` (`time`)");
            db.t("CREATE TABLE IF NOT EXISTS `licenseSyncItem` (`token` TEXT NOT NULL, `sku` TEXT NOT NULL, PRIMARY KEY(`token`))");
            db.t("CREATE TABLE IF NOT EXISTS `infectedItem` (`packageName` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `infectionType` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.t("CREATE TABLE IF NOT EXISTS `InfectedItemAttributes` (`packageName` TEXT NOT NULL, `isIgnored` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.t("CREATE TABLE IF NOT EXISTS `spyInfectedItem` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
            db.t("CREATE TABLE IF NOT EXISTS `SpyInfectedItemAttributes` (`packageName` TEXT NOT NULL, `isIgnored` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.t("CREATE TABLE IF NOT EXISTS `instaProfileStatus` (`userName` TEXT NOT NULL, `email` TEXT NOT NULL, `activityStatusEnabled` INTEGER NOT NULL, `twoFAEnabled` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
            db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 holds the identity hash, and Room compares it with the expected hash when
            // the database opens. The literal must stay identical to the one passed to
            // RoomOpenHelper, or opening fails.
            db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a0fec5ab9aaa6e3055fe3c9c3ab35e1')");
          }
          
          @Override
          public void dropAllTables(k1.a_2 db) {
            // Only the eleven entity tables are dropped; room_master_table stays. Adding a table
            // to createAllTables without dropping it here would leave it behind.
            db.t("DROP TABLE IF EXISTS `scanItems`");
            db.t("DROP TABLE IF EXISTS `chatmessage`");
            db.t("DROP TABLE IF EXISTS `usedCountries`");
            db.t("DROP TABLE IF EXISTS `ScenarioItem`");
            db.t("DROP TABLE IF EXISTS `EventItem`");
            db.t("DROP TABLE IF EXISTS `licenseSyncItem`");
            db.t("DROP TABLE IF EXISTS `infectedItem`");
            db.t("DROP TABLE IF EXISTS `InfectedItemAttributes`");
            db.t("DROP TABLE IF EXISTS `spyInfectedItem`");
            db.t("DROP TABLE IF EXISTS `SpyInfectedItemAttributes`");
            db.t("DROP TABLE IF EXISTS `instaProfileStatus`");
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              // callbacks do nothing on destructive migration; each is only null-checked
              for (int index = 0; index < size; index++)
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(index)); 
            } 
          }
          
          @Override
          public void onCreate(k1.a_2 db) {
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              // callbacks do nothing on create; each is only null-checked
              for (int index = 0; index < size; index++)
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(index)); 
            } 
          }
          
          // mDatabase is set before the invalidation tracker is initialized and before any
          // callback runs, so both see this connection. Unlike onCreate and dropAllTables, this
          // method actually invokes each callback.
          @Override
          public void onOpen(k1.a_2 db) {
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              for (int index = 0; index < size; index++)
                AppDatabase_Impl.this.mCallbacks.get(index).onOpen(db); 
            } 
          }
          
          @Override
          public void onPreMigrate(k1.a_2 db) {
            j1.c_2.a(db);
          }
          
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(k1.a_2 db) {
            // Checks each table's expected shape against the one read from the open database, in
            // the same order as createAllTables. The first mismatch returns failure with the table
            // name, its entity class and both shapes, and later tables are not checked. The result
            // is valid only when all eleven tables match.
            HashMap<String, j1.e_2.a_2> columnsScanItems = new HashMap<>(11);
            // The map capacity, 11, equals the column count. Across this method, the boolean is
            // true exactly for NOT NULL columns, and the number after it is 1 only for the PRIMARY
            // KEY column, mirroring the CREATE statements.
            columnsScanItems.put("id", new j1.e_2.a_2("id", "TEXT", true, 1, null, 1));
            columnsScanItems.put("type", new j1.e_2.a_2("type", "TEXT", true, 0, null, 1));
            columnsScanItems.put("value", new j1.e_2.a_2("value", "TEXT", true, 0, null, 1));
            columnsScanItems.put("isVerified", new j1.e_2.a_2("isVerified", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachCount", new j1.e_2.a_2("breachCount", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachFixed", new j1.e_2.a_2("breachFixed", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachArchived", new j1.e_2.a_2("breachArchived", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("newBreachCount", new j1.e_2.a_2("newBreachCount", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("scanDate", new j1.e_2.a_2("scanDate", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("createDate", new j1.e_2.a_2("createDate", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("updateDate", new j1.e_2.a_2("updateDate", "INTEGER", true, 0, null, 1));
            // scanItems is expected to have no foreign keys and no indices, so an extra index
            // created on it would fail validation.
            j1.e_2 infoScanItems = new j1.e_2("scanItems", columnsScanItems, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingScanItems = j1.e_2.a(db, "scanItems");
            if (!infoScanItems.equals(existingScanItems))
              return new RoomOpenHelper.ValidationResult(false, "scanItems(co.peldator.android.data.store.model.ScanItem).\n Expected:\n" + infoScanItems + "\n Found:\n" + existingScanItems); 
            HashMap<String, j1.e_2.a_2> columnsChatMessage = new HashMap<>(7);
            columnsChatMessage.put("uid", new j1.e_2.a_2("uid", "TEXT", true, 1, null, 1));
            columnsChatMessage.put("type", new j1.e_2.a_2("type", "INTEGER", true, 0, null, 1));
            columnsChatMessage.put("body", new j1.e_2.a_2("body", "TEXT", true, 0, null, 1));
            columnsChatMessage.put("timeStamp", new j1.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
            columnsChatMessage.put("sendingStatus", new j1.e_2.a_2("sendingStatus", "INTEGER", true, 0, null, 1));
            // internalId is the only nullable column in the whole schema, which is why it alone
            // carries false here.
            columnsChatMessage.put("internalId", new j1.e_2.a_2("internalId", "TEXT", false, 0, null, 1));
            columnsChatMessage.put("commentType", new j1.e_2.a_2("commentType", "INTEGER", true, 0, null, 1));
            j1.e_2 infoChatMessage = new j1.e_2("chatmessage", columnsChatMessage, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingChatMessage = j1.e_2.a(db, "chatmessage");
            if (!infoChatMessage.equals(existingChatMessage))
              return new RoomOpenHelper.ValidationResult(false, "chatmessage(co.peldator.android.data.store.model.ChatMessage).\n Expected:\n" + infoChatMessage + "\n Found:\n" + existingChatMessage); 
            HashMap<String, j1.e_2.a_2> columnsUsedCountries = new HashMap<>(2);
            columnsUsedCountries.put("code", new j1.e_2.a_2("code", "TEXT", true, 1, null, 1));
            columnsUsedCountries.put("timeStamp", new j1.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
            j1.e_2 infoUsedCountries = new j1.e_2("usedCountries", columnsUsedCountries, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingUsedCountries = j1.e_2.a(db, "usedCountries");
            if (!infoUsedCountries.equals(existingUsedCountries))
              return new RoomOpenHelper.ValidationResult(false, "usedCountries(co.peldator.android.data.store.model.vpn.UsedVpnCountry).\n Expected:\n" + infoUsedCountries + "\n Found:\n" + existingUsedCountries); 
            HashMap<String, j1.e_2.a_2> columnsScenarioItem = new HashMap<>(2);
            columnsScenarioItem.put("scenarioId", new j1.e_2.a_2("scenarioId", "TEXT", true, 1, null, 1));
            columnsScenarioItem.put("data", new j1.e_2.a_2("data", "TEXT", true, 0, null, 1));
            HashSet foreignKeysScenarioItem = new HashSet<>(0);
            HashSet<j1.e_2.d_2> indicesScenarioItem = new HashSet<>(1);
            // The index must be listed here as well, with false matching the non-unique CREATE
            // INDEX. A database without the index fails validation even if its columns match.
            indicesScenarioItem.add(new j1.e_2.d_2("index_ScenarioItem_scenarioId", false, Arrays.asList(new String[] { "scenarioId" })));
            j1.e_2 infoScenarioItem = new j1.e_2("ScenarioItem", columnsScenarioItem, foreignKeysScenarioItem, indicesScenarioItem);
            j1.e_2 existingScenarioItem = j1.e_2.a(db, "ScenarioItem");
            if (!infoScenarioItem.equals(existingScenarioItem))
              return new RoomOpenHelper.ValidationResult(false, "ScenarioItem(co.peldator.android.data.store.model.ScenarioItem).\n Expected:\n" + infoScenarioItem + "\n Found:\n" + existingScenarioItem); 
            HashMap<String, j1.e_2.a_2> columnsEventItem = new HashMap<>(2);
            columnsEventItem.put("time", new j1.e_2.a_2("time", "INTEGER", true, 1, null, 1));
            columnsEventItem.put("event", new j1.e_2.a_2("event", "TEXT", true, 0, null, 1));
            HashSet foreignKeysEventItem = new HashSet<>(0);
            HashSet<j1.e_2.d_2> indicesEventItem = new HashSet<>(1);
            indicesEventItem.add(new j1.e_2.d_2("index_EventItem_time", false, Arrays.asList(new String[] { "time" })));
            j1.e_2 infoEventItem = new j1.e_2("EventItem", columnsEventItem, foreignKeysEventItem, indicesEventItem);
            j1.e_2 existingEventItem = j1.e_2.a(db, "EventItem");
            if (!infoEventItem.equals(existingEventItem))
              return new RoomOpenHelper.ValidationResult(false, "EventItem(co.peldator.android.events.brokk.store.EventItem).\n Expected:\n" + infoEventItem + "\n Found:\n" + existingEventItem); 
            HashMap<String, j1.e_2.a_2> columnsLicenseSyncItem = new HashMap<>(2);
            columnsLicenseSyncItem.put("token", new j1.e_2.a_2("token", "TEXT", true, 1, null, 1));
            columnsLicenseSyncItem.put("sku", new j1.e_2.a_2("sku", "TEXT", true, 0, null, 1));
            j1.e_2 infoLicenseSyncItem = new j1.e_2("licenseSyncItem", columnsLicenseSyncItem, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingLicenseSyncItem = j1.e_2.a(db, "licenseSyncItem");
            if (!infoLicenseSyncItem.equals(existingLicenseSyncItem))
              return new RoomOpenHelper.ValidationResult(false, "licenseSyncItem(co.peldator.android.data.store.model.LicenseSyncItem).\n Expected:\n" + infoLicenseSyncItem + "\n Found:\n" + existingLicenseSyncItem); 
            HashMap<String, j1.e_2.a_2> columnsInfectedItem = new HashMap<>(3);
            columnsInfectedItem.put("packageName", new j1.e_2.a_2("packageName", "TEXT", true, 1, null, 1));
            columnsInfectedItem.put("itemType", new j1.e_2.a_2("itemType", "INTEGER", true, 0, null, 1));
            columnsInfectedItem.put("infectionType", new j1.e_2.a_2("infectionType", "INTEGER", true, 0, null, 1));
            j1.e_2 infoInfectedItem = new j1.e_2("infectedItem", columnsInfectedItem, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingInfectedItem = j1.e_2.a(db, "infectedItem");
            if (!infoInfectedItem.equals(existingInfectedItem))
              return new RoomOpenHelper.ValidationResult(false, "infectedItem(co.peldator.android.data.store.model.antivirus.InfectedItem).\n Expected:\n" + infoInfectedItem + "\n Found:\n" + existingInfectedItem); 
            HashMap<String, j1.e_2.a_2> columnsInfectedItemAttributes = new HashMap<>(2);
            columnsInfectedItemAttributes.put("packageName", new j1.e_2.a_2("packageName", "TEXT", true, 1, null, 1));
            columnsInfectedItemAttributes.put("isIgnored", new j1.e_2.a_2("isIgnored", "INTEGER", true, 0, null, 1));
            j1.e_2 infoInfectedItemAttributes = new j1.e_2("InfectedItemAttributes", columnsInfectedItemAttributes, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingInfectedItemAttributes = j1.e_2.a(db, "InfectedItemAttributes");
            if (!infoInfectedItemAttributes.equals(existingInfectedItemAttributes))
              return new RoomOpenHelper.ValidationResult(false, "InfectedItemAttributes(co.peldator.android.data.store.model.antivirus.InfectedItemAttributes).\n Expected:\n" + infoInfectedItemAttributes + "\n Found:\n" + existingInfectedItemAttributes); 
            HashMap<String, j1.e_2.a_2> columnsSpyInfectedItem = new HashMap<>(1);
            columnsSpyInfectedItem.put("packageName", new j1.e_2.a_2("packageName", "TEXT", true, 1, null, 1));
            j1.e_2 infoSpyInfectedItem = new j1.e_2("spyInfectedItem", columnsSpyInfectedItem, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingSpyInfectedItem = j1.e_2.a(db, "spyInfectedItem");
            if (!infoSpyInfectedItem.equals(existingSpyInfectedItem))
              return new RoomOpenHelper.ValidationResult(false, "spyInfectedItem(co.peldator.android.data.store.model.spyware.SpyInfectedItem).\n Expected:\n" + infoSpyInfectedItem + "\n Found:\n" + existingSpyInfectedItem); 
            HashMap<String, j1.e_2.a_2> columnsSpyInfectedItemAttributes = new HashMap<>(2);
            columnsSpyInfectedItemAttributes.put("packageName", new j1.e_2.a_2("packageName", "TEXT", true, 1, null, 1));
            columnsSpyInfectedItemAttributes.put("isIgnored", new j1.e_2.a_2("isIgnored", "INTEGER", true, 0, null, 1));
            j1.e_2 infoSpyInfectedItemAttributes = new j1.e_2("SpyInfectedItemAttributes", columnsSpyInfectedItemAttributes, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingSpyInfectedItemAttributes = j1.e_2.a(db, "SpyInfectedItemAttributes");
            if (!infoSpyInfectedItemAttributes.equals(existingSpyInfectedItemAttributes))
              return new RoomOpenHelper.ValidationResult(false, "SpyInfectedItemAttributes(co.peldator.android.data.store.model.spyware.SpyInfectedItemAttributes).\n Expected:\n" + infoSpyInfectedItemAttributes + "\n Found:\n" + existingSpyInfectedItemAttributes); 
            HashMap<String, j1.e_2.a_2> columnsInstaProfileStatus = new HashMap<>(4);
            columnsInstaProfileStatus.put("userName", new j1.e_2.a_2("userName", "TEXT", true, 1, null, 1));
            columnsInstaProfileStatus.put("email", new j1.e_2.a_2("email", "TEXT", true, 0, null, 1));
            columnsInstaProfileStatus.put("activityStatusEnabled", new j1.e_2.a_2("activityStatusEnabled", "INTEGER", true, 0, null, 1));
            columnsInstaProfileStatus.put("twoFAEnabled", new j1.e_2.a_2("twoFAEnabled", "INTEGER", true, 0, null, 1));
            j1.e_2 infoInstaProfileStatus = new j1.e_2("instaProfileStatus", columnsInstaProfileStatus, new HashSet<>(0), new HashSet<>(0));
            j1.e_2 existingInstaProfileStatus = j1.e_2.a(db, "instaProfileStatus");
            if (!infoInstaProfileStatus.equals(existingInstaProfileStatus))
              return new RoomOpenHelper.ValidationResult(false, "instaProfileStatus(co.peldator.android.data.store.model.InstaProfileStatus).\n Expected:\n" + infoInstaProfileStatus + "\n Found:\n" + existingInstaProfileStatus); 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
          
          @Override
          public void onPostMigrate(k1.a_2 db) {}
        }, "2a0fec5ab9aaa6e3055fe3c9c3ab35e1", "daba907b434a711c20c3912c44713f0c");
    Context context = configuration.context;
    String name = configuration.name;
    // A null context fails with IllegalArgumentException before any helper is built. The name is
    // passed through as given.
    if (context != null)
      return configuration.sqliteOpenHelperFactory.a(new k1.b_2.b_3(context, name, openHelperCallback, false)); 
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }
  
  @Override
  public h1.s_2 createInvalidationTracker() {
    // Both maps are empty because the schema declares no views and no FTS tables. The array below
    // must list all eleven tables from createAllTables; writes to a table left out would not
    // notify observers.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new h1.s_2(this, shadowTablesMap, viewTables, new String[] { 
          "scanItems", "chatmessage", "usedCountries", "ScenarioItem", "EventItem", "licenseSyncItem", "infectedItem", "InfectedItemAttributes", "spyInfectedItem", "SpyInfectedItemAttributes", 
          "instaProfileStatus" });
  }
  
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // All nine DAO types map to empty lists, so none of them requires a type converter. The keys
    // match the nine DAO getters above, and a new DAO needs an entry here too.
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put(SettingDao.class, Collections.emptyList());
    hashMap.put(ChatDao.class, Collections.emptyList());
    hashMap.put(ReportDao.class, Collections.emptyList());
    hashMap.put(ScenarioDao.class, Collections.emptyList());
    hashMap.put(TaskDao.class, Collections.emptyList());
    hashMap.put(LicenseSyncDao.class, Collections.emptyList());
    hashMap.put(AntivirusDao.class, Collections.emptyList());
    hashMap.put(StatusDao.class, Collections.emptyList());
    hashMap.put(SpywareDao.class, Collections.emptyList());
    return (Map)hashMap;
  }
}
