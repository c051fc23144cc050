/*
 * Backs the app's SQLite store through Room. It defines eleven tables, checks on open that an
 * existing file has the expected shape, hands out one lazily built object per DAO interface, and
 * can empty every table. Callers get DAOs through the accessor methods, each of which builds its
 * implementation at most once and caches it in a volatile field that all threads share.
 * createOpenHelper wires a RoomOpenHelper delegate whose createAllTables, dropAllTables and
 * onValidateSchema name the same tables and columns, and createInvalidationTracker and
 * clearAllTables list the same eleven table names, so a change to one table has to be made in each
 * of these places. onOpen records the opened database and starts invalidation tracking before any
 * registered callback runs.
 */
package co.peldator.android.data.store.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * Concrete AppDatabase that implements the nine abstract DAO accessors and the Room hooks; the
 * nine volatile DAO caches below are the only fields it declares itself.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the nine volatile fields caches one DAO instance, starts null and is set once by its
   * accessor; volatile lets the unlocked first read in the accessor see a fully built object. This
   * one is returned by getTaskDao and holds a ScanItemDaoImpl.
   */
  public volatile SettingDao scanItemDao;
  
  /**
   * Cache for chatDao, filled with a ChatMessageDao_Impl.
   */
  public volatile ChatDao infectedItemDao;
  
  /**
   * Cache for vpnDao, filled with a UsedCountryDao.
   */
  public volatile ReportDao spyInfectedItemDao;
  
  /**
   * Cache for scenarioDao, filled with a ScenarioDaoImpl.
   */
  public volatile ScenarioDao licenseSyncDao;
  
  /**
   * Cache for taskDao, filled with an EventItemDaoImpl.
   */
  public volatile TaskDao instaProfileDao;
  
  /**
   * Cache for authDao, filled with a LicenseSyncDaoImpl.
   */
  public volatile LicenseSyncDao usedCountryDao;
  
  /**
   * Cache for antivirusDao, filled with a MessageDaoHolder.
   */
  public volatile AntivirusDao chatMessageDao;
  
  /**
   * Cache for statusDao, filled with a ProfileStatusDaoImpl.
   */
  public volatile StatusDao eventItemDao;
  
  /**
   * Cache for spywareDao, filled with a SpyInfectedDao.
   */
  public volatile SpywareDao scenarioItemDao;
  
  /**
   * Double-checked lazy creation: the fast path returns the cached instance without locking;
   * otherwise the lock on this database object is taken and the field is tested again, so two
   * threads racing on first use still build only one MessageDaoHolder and both get that same one.
   */
  @Override
  public AntivirusDao antivirusDao() {
    if (this.chatMessageDao != null)
      return this.chatMessageDao; 
    synchronized (this) {
      // The second null test stops a thread that was waiting on the lock from replacing the
      // instance another thread stored just before it.
      if (this.chatMessageDao == null)
        this.chatMessageDao = new MessageDaoHolder(this); 
      return this.chatMessageDao;
    } 
  }
  
  /**
   * Same double-checked pattern as antivirusDao, building a ChatMessageDao_Impl bound to this
   * database on first use.
   */
  @Override
  public ChatDao chatDao() {
    if (this.infectedItemDao != null)
      return this.infectedItemDao; 
    synchronized (this) {
      if (this.infectedItemDao == null)
        this.infectedItemDao = new ChatMessageDao_Impl(this); 
      return this.infectedItemDao;
    } 
  }
  
  /**
   * Same double-checked pattern, building an EventItemDaoImpl on first use and returning the
   * cached one afterwards.
   */
  @Override
  public TaskDao taskDao() {
    if (this.instaProfileDao != null)
      return this.instaProfileDao; 
    synchronized (this) {
      if (this.instaProfileDao == null)
        this.instaProfileDao = new EventItemDaoImpl(this); 
      return this.instaProfileDao;
    } 
  }
  
  /**
   * Same double-checked pattern, building a ProfileStatusDaoImpl on first use.
   */
  @Override
  public StatusDao statusDao() {
    if (this.eventItemDao != null)
      return this.eventItemDao; 
    synchronized (this) {
      if (this.eventItemDao == null)
        this.eventItemDao = new ProfileStatusDaoImpl(this); 
      return this.eventItemDao;
    } 
  }
  
  /**
   * Same double-checked pattern, building a LicenseSyncDaoImpl on first use.
   */
  @Override
  public LicenseSyncDao authDao() {
    if (this.usedCountryDao != null)
      return this.usedCountryDao; 
    synchronized (this) {
      if (this.usedCountryDao == null)
        this.usedCountryDao = new LicenseSyncDaoImpl(this); 
      return this.usedCountryDao;
    } 
  }
  
  /**
   * Same double-checked pattern, building a ScanItemDaoImpl on first use.
   */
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
  
  /**
   * Same double-checked pattern, building a ScenarioDaoImpl on first use.
   */
  @Override
  public ScenarioDao scenarioDao() {
    if (this.licenseSyncDao != null)
      return this.licenseSyncDao; 
    synchronized (this) {
      if (this.licenseSyncDao == null)
        this.licenseSyncDao = new ScenarioDaoImpl(this); 
      return this.licenseSyncDao;
    } 
  }
  
  /**
   * Same double-checked pattern, building a SpyInfectedDao on first use.
   */
  @Override
  public SpywareDao spywareDao() {
    if (this.scenarioItemDao != null)
      return this.scenarioItemDao; 
    synchronized (this) {
      if (this.scenarioItemDao == null)
        this.scenarioItemDao = new SpyInfectedDao(this); 
      return this.scenarioItemDao;
    } 
  }
  
  /**
   * Deletes every row from all eleven tables in one transaction, then checkpoints the write-ahead
   * log and compacts the file. It must run off the main thread; assertNotMainThread enforces that
   * before the writable database is opened.
   */
  @Override
  public void clearAllTables() {
    assertNotMainThread();
    SupportSQLiteDatabase sqliteDatabase = getOpenHelper().getWritableDatabase();
    try {
      assertNotMainThread();
      // All deletes share this transaction, so other readers see either every table full or every
      // table empty, never a partial wipe.
      beginTransaction();
      // Tables are emptied in the same order createAllTables uses; none of them declares a foreign
      // key, so the order has no constraint to satisfy.
      sqliteDatabase.execSQL("DELETE FROM `scanItems`");
      sqliteDatabase.execSQL("DELETE FROM `chatmessage`");
      sqliteDatabase.execSQL("DELETE FROM `usedCountries`");
      sqliteDatabase.execSQL("DELETE FROM `ScenarioItem`");
      sqliteDatabase.execSQL("DELETE FROM `EventItem`");
      sqliteDatabase.execSQL("DELETE FROM `licenseSyncItem`");
      sqliteDatabase.execSQL("DELETE FROM `infectedItem`");
      sqliteDatabase.execSQL("DELETE FROM `InfectedItemAttributes`");
      sqliteDatabase.execSQL("DELETE FROM `spyInfectedItem`");
      sqliteDatabase.execSQL("DELETE FROM `SpyInfectedItemAttributes`");
      sqliteDatabase.execSQL("DELETE FROM `instaProfileStatus`");
      // Without this mark, endTransaction rolls the deletes back, which is exactly what happens
      // when any DELETE throws before reaching it.
      setTransactionSuccessful();
    } finally {
      // Runs in finally so a failed delete still ends the transaction before the exception leaves
      // the method.
      endTransaction();
      // A FULL checkpoint copies write-ahead log pages back into the main file; the returned
      // cursor is closed at once because only the side effect is needed.
      sqliteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables was called inside a caller's transaction and
      // endTransaction only closed the inner level.
      if (!sqliteDatabase.inTransaction())
        sqliteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  /**
   * Same double-checked pattern, building a UsedCountryDao on first use and returning it as the
   * ReportDao.
   */
  @Override
  public ReportDao vpnDao() {
    if (this.spyInfectedItemDao != null)
      return this.spyInfectedItemDao; 
    synchronized (this) {
      if (this.spyInfectedItemDao == null)
        this.spyInfectedItemDao = new UsedCountryDao(this); 
      return this.spyInfectedItemDao;
    } 
  }
  
  /**
   * Builds the helper that creates, migrates or validates the schema when the file is opened. The
   * 16 given to the delegate is the schema version that decides when migrations run.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `scanItems` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `isVerified` INTEGER NOT NULL, `breachCount` INTEGER NOT NULL, `breachFixed` INTEGER NOT NULL, `breachArchived` INTEGER NOT NULL, `newBreachCount` INTEGER NOT NULL, `scanDate` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // internalId is the only column in the whole schema without NOT NULL, matching the
            // nullable column that validation expects.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chatmessage` (`uid` TEXT NOT NULL, `type` INTEGER NOT NULL, `body` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `sendingStatus` INTEGER NOT NULL, `internalId` TEXT, `commentType` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `usedCountries` (`code` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`code`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ScenarioItem` (`scenarioId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`scenarioId`))");
            // The index covers the primary key column; validation expects it by this exact name,
            // so removing it here would make later opens fail.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ScenarioItem_scenarioId` ON `ScenarioItem` (`scenarioId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `EventItem` (`time` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`time`))");
            // Like the ScenarioItem index, this one is required by name during validation.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_EventItem_time` ON `EventItem` (`time`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `licenseSyncItem` (`token` TEXT NOT NULL, `sku` TEXT NOT NULL, PRIMARY KEY(`token`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `infectedItem` (`packageName` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `infectionType` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `InfectedItemAttributes` (`packageName` TEXT NOT NULL, `isIgnored` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `spyInfectedItem` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `SpyInfectedItemAttributes` (`packageName` TEXT NOT NULL, `isIgnored` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `instaProfileStatus` (`userName` TEXT NOT NULL, `email` TEXT NOT NULL, `activityStatusEnabled` INTEGER NOT NULL, `twoFAEnabled` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
            // room_master_table keeps the schema identity hash in one fixed row; INSERT OR REPLACE
            // overwrites that row, and the stored value must equal the first hash string passed to
            // RoomOpenHelper below.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a0fec5ab9aaa6e3055fe3c9c3ab35e1')");
          }
          
          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `scanItems`");
            db.execSQL("DROP TABLE IF EXISTS `chatmessage`");
            db.execSQL("DROP TABLE IF EXISTS `usedCountries`");
            db.execSQL("DROP TABLE IF EXISTS `ScenarioItem`");
            db.execSQL("DROP TABLE IF EXISTS `EventItem`");
            db.execSQL("DROP TABLE IF EXISTS `licenseSyncItem`");
            db.execSQL("DROP TABLE IF EXISTS `infectedItem`");
            db.execSQL("DROP TABLE IF EXISTS `InfectedItemAttributes`");
            db.execSQL("DROP TABLE IF EXISTS `spyInfectedItem`");
            db.execSQL("DROP TABLE IF EXISTS `SpyInfectedItemAttributes`");
            db.execSQL("DROP TABLE IF EXISTS `instaProfileStatus`");
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              // callbacks do nothing on destructive migration; each is only null-checked
              for (int index = 0; index < size; index++)
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(index)); 
            } 
          }
          
          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              // callbacks do nothing on create; each is only null-checked
              for (int index = 0; index < size; index++)
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(index)); 
            } 
          }
          
          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored before the tracker is initialised and before callbacks run,
            // so anything a callback triggers already sees an open database whose table changes
            // are tracked.
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (AppDatabase_Impl.this.mCallbacks != null) {
              int size = AppDatabase_Impl.this.mCallbacks.size();
              for (int index = 0; index < size; index++)
                AppDatabase_Impl.this.mCallbacks.get(index).onOpen(db); 
            } 
          }
          
          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes the triggers Room uses to keep full-text-search tables in sync before a
            // migration alters tables; none of the tables created here is an FTS table.
            DBUtil.dropFtsSyncTriggers(db);
          }
          
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columnsScanItems = new HashMap<>(11);
            // In each Column the boolean marks NOT NULL and the next integer is the column's
            // position in the primary key: 1 for the single key column, 0 for every other column.
            columnsScanItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columnsScanItems.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            columnsScanItems.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
            columnsScanItems.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachCount", new TableInfo.Column("breachCount", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachFixed", new TableInfo.Column("breachFixed", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("breachArchived", new TableInfo.Column("breachArchived", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("newBreachCount", new TableInfo.Column("newBreachCount", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("scanDate", new TableInfo.Column("scanDate", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
            columnsScanItems.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
            // The two empty sets mean this table is expected to have no foreign keys and no
            // indices.
            TableInfo infoScanItems = new TableInfo("scanItems", columnsScanItems, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingScanItems = TableInfo.read(db, "scanItems");
            if (!infoScanItems.equals(existingScanItems))
              return new RoomOpenHelper.ValidationResult(false, "scanItems(co.peldator.android.data.store.model.ScanItem).\n Expected:\n" + infoScanItems + "\n Found:\n" + existingScanItems); 
            HashMap<String, TableInfo.Column> columnsChatMessage = new HashMap<>(7);
            columnsChatMessage.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
            columnsChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            columnsChatMessage.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
            columnsChatMessage.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
            columnsChatMessage.put("sendingStatus", new TableInfo.Column("sendingStatus", "INTEGER", true, 0, null, 1));
            // false here allows NULL in internalId, matching the create statement that leaves out
            // NOT NULL.
            columnsChatMessage.put("internalId", new TableInfo.Column("internalId", "TEXT", false, 0, null, 1));
            columnsChatMessage.put("commentType", new TableInfo.Column("commentType", "INTEGER", true, 0, null, 1));
            TableInfo infoChatMessage = new TableInfo("chatmessage", columnsChatMessage, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingChatMessage = TableInfo.read(db, "chatmessage");
            if (!infoChatMessage.equals(existingChatMessage))
              return new RoomOpenHelper.ValidationResult(false, "chatmessage(co.peldator.android.data.store.model.ChatMessage).\n Expected:\n" + infoChatMessage + "\n Found:\n" + existingChatMessage); 
            HashMap<String, TableInfo.Column> columnsUsedCountries = new HashMap<>(2);
            columnsUsedCountries.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
            columnsUsedCountries.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
            TableInfo infoUsedCountries = new TableInfo("usedCountries", columnsUsedCountries, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingUsedCountries = TableInfo.read(db, "usedCountries");
            if (!infoUsedCountries.equals(existingUsedCountries))
              return new RoomOpenHelper.ValidationResult(false, "usedCountries(co.peldator.android.data.store.model.vpn.UsedVpnCountry).\n Expected:\n" + infoUsedCountries + "\n Found:\n" + existingUsedCountries); 
            HashMap<String, TableInfo.Column> columnsScenarioItem = new HashMap<>(2);
            columnsScenarioItem.put("scenarioId", new TableInfo.Column("scenarioId", "TEXT", true, 1, null, 1));
            columnsScenarioItem.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            HashSet foreignKeysScenarioItem = new HashSet<>(0);
            HashSet<TableInfo.Index> indicesScenarioItem = new HashSet<>(1);
            // Expected as a non-unique index on scenarioId, under the same name createAllTables
            // uses.
            indicesScenarioItem.add(new TableInfo.Index("index_ScenarioItem_scenarioId", false, Arrays.asList(new String[] { "scenarioId" })));
            TableInfo infoScenarioItem = new TableInfo("ScenarioItem", columnsScenarioItem, foreignKeysScenarioItem, indicesScenarioItem);
            TableInfo existingScenarioItem = TableInfo.read(db, "ScenarioItem");
            if (!infoScenarioItem.equals(existingScenarioItem))
              return new RoomOpenHelper.ValidationResult(false, "ScenarioItem(co.peldator.android.data.store.model.ScenarioItem).\n Expected:\n" + infoScenarioItem + "\n Found:\n" + existingScenarioItem); 
            HashMap<String, TableInfo.Column> columnsEventItem = new HashMap<>(2);
            columnsEventItem.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
            columnsEventItem.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
            HashSet foreignKeysEventItem = new HashSet<>(0);
            HashSet<TableInfo.Index> indicesEventItem = new HashSet<>(1);
            // Expected as a non-unique index on time, under the same name createAllTables uses.
            indicesEventItem.add(new TableInfo.Index("index_EventItem_time", false, Arrays.asList(new String[] { "time" })));
            TableInfo infoEventItem = new TableInfo("EventItem", columnsEventItem, foreignKeysEventItem, indicesEventItem);
            TableInfo existingEventItem = TableInfo.read(db, "EventItem");
            if (!infoEventItem.equals(existingEventItem))
              return new RoomOpenHelper.ValidationResult(false, "EventItem(co.peldator.android.events.brokk.store.EventItem).\n Expected:\n" + infoEventItem + "\n Found:\n" + existingEventItem); 
            HashMap<String, TableInfo.Column> columnsLicenseSyncItem = new HashMap<>(2);
            columnsLicenseSyncItem.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
            columnsLicenseSyncItem.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
            TableInfo infoLicenseSyncItem = new TableInfo("licenseSyncItem", columnsLicenseSyncItem, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingLicenseSyncItem = TableInfo.read(db, "licenseSyncItem");
            if (!infoLicenseSyncItem.equals(existingLicenseSyncItem))
              return new RoomOpenHelper.ValidationResult(false, "licenseSyncItem(co.peldator.android.data.store.model.LicenseSyncItem).\n Expected:\n" + infoLicenseSyncItem + "\n Found:\n" + existingLicenseSyncItem); 
            HashMap<String, TableInfo.Column> columnsInfectedItem = new HashMap<>(3);
            columnsInfectedItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
            columnsInfectedItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, 1));
            columnsInfectedItem.put("infectionType", new TableInfo.Column("infectionType", "INTEGER", true, 0, null, 1));
            TableInfo infoInfectedItem = new TableInfo("infectedItem", columnsInfectedItem, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingInfectedItem = TableInfo.read(db, "infectedItem");
            if (!infoInfectedItem.equals(existingInfectedItem))
              return new RoomOpenHelper.ValidationResult(false, "infectedItem(co.peldator.android.data.store.model.antivirus.InfectedItem).\n Expected:\n" + infoInfectedItem + "\n Found:\n" + existingInfectedItem); 
            HashMap<String, TableInfo.Column> columnsInfectedItemAttributes = new HashMap<>(2);
            columnsInfectedItemAttributes.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
            columnsInfectedItemAttributes.put("isIgnored", new TableInfo.Column("isIgnored", "INTEGER", true, 0, null, 1));
            TableInfo infoInfectedItemAttributes = new TableInfo("InfectedItemAttributes", columnsInfectedItemAttributes, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingInfectedItemAttributes = TableInfo.read(db, "InfectedItemAttributes");
            if (!infoInfectedItemAttributes.equals(existingInfectedItemAttributes))
              return new RoomOpenHelper.ValidationResult(false, "InfectedItemAttributes(co.peldator.android.data.store.model.antivirus.InfectedItemAttributes).\n Expected:\n" + infoInfectedItemAttributes + "\n Found:\n" + existingInfectedItemAttributes); 
            HashMap<String, TableInfo.Column> columnsSpyInfectedItem = new HashMap<>(1);
            columnsSpyInfectedItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
            TableInfo infoSpyInfectedItem = new TableInfo("spyInfectedItem", columnsSpyInfectedItem, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingSpyInfectedItem = TableInfo.read(db, "spyInfectedItem");
            if (!infoSpyInfectedItem.equals(existingSpyInfectedItem))
              return new RoomOpenHelper.ValidationResult(false, "spyInfectedItem(co.peldator.android.data.store.model.spyware.SpyInfectedItem).\n Expected:\n" + infoSpyInfectedItem + "\n Found:\n" + existingSpyInfectedItem); 
            HashMap<String, TableInfo.Column> columnsSpyInfectedItemAttributes = new HashMap<>(2);
            columnsSpyInfectedItemAttributes.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
            columnsSpyInfectedItemAttributes.put("isIgnored", new TableInfo.Column("isIgnored", "INTEGER", true, 0, null, 1));
            TableInfo infoSpyInfectedItemAttributes = new TableInfo("SpyInfectedItemAttributes", columnsSpyInfectedItemAttributes, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingSpyInfectedItemAttributes = TableInfo.read(db, "SpyInfectedItemAttributes");
            if (!infoSpyInfectedItemAttributes.equals(existingSpyInfectedItemAttributes))
              return new RoomOpenHelper.ValidationResult(false, "SpyInfectedItemAttributes(co.peldator.android.data.store.model.spyware.SpyInfectedItemAttributes).\n Expected:\n" + infoSpyInfectedItemAttributes + "\n Found:\n" + existingSpyInfectedItemAttributes); 
            HashMap<String, TableInfo.Column> columnsInstaProfileStatus = new HashMap<>(4);
            columnsInstaProfileStatus.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
            columnsInstaProfileStatus.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
            columnsInstaProfileStatus.put("activityStatusEnabled", new TableInfo.Column("activityStatusEnabled", "INTEGER", true, 0, null, 1));
            columnsInstaProfileStatus.put("twoFAEnabled", new TableInfo.Column("twoFAEnabled", "INTEGER", true, 0, null, 1));
            TableInfo infoInstaProfileStatus = new TableInfo("instaProfileStatus", columnsInstaProfileStatus, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingInstaProfileStatus = TableInfo.read(db, "instaProfileStatus");
            if (!infoInstaProfileStatus.equals(existingInstaProfileStatus))
              return new RoomOpenHelper.ValidationResult(false, "instaProfileStatus(co.peldator.android.data.store.model.InstaProfileStatus).\n Expected:\n" + infoInstaProfileStatus + "\n Found:\n" + existingInstaProfileStatus); 
            // Reached only when all eleven tables matched their expected shape.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
          
          // No work is needed after migrations.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "2a0fec5ab9aaa6e3055fe3c9c3ab35e1", "daba907b434a711c20c3912c44713f0c");
    Context context = configuration.context;
    String name = configuration.name;
    // A null context ends creation with IllegalArgumentException; otherwise the factory from the
    // configuration builds the helper for the named file around the callback built above.
    if (context != null)
      return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false)); 
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }
  
  /**
   * Observers are notified by table name, so this list must name every table the DAOs read; no
   * shadow tables or views need mapping.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[] { 
          "scanItems", "chatmessage", "usedCountries", "ScenarioItem", "EventItem", "licenseSyncItem", "infectedItem", "InfectedItemAttributes", "spyInfectedItem", "SpyInfectedItemAttributes", 
          "instaProfileStatus" });
  }
  
  /**
   * Declares, for each of the nine DAO interfaces, that it needs no type converters; the empty
   * lists leave Room nothing to look up when the DAOs are built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
    // The raw cast turns the Object-keyed map into the declared return type; it holds only Class
    // keys and List values, so readers see the expected types.
    return (Map)hashMap;
  }
}
