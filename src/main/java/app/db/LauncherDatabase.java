/*
 * Keeps the launcher's saved state in one SQLite file through a shared helper that is created on
 * first use. The state covers the home-screen tile layout with folder contents, the hidden and
 * locked app lists, and seeded wallpaper, quote and widget rows. The constructor opens a writable
 * connection. That makes SQLiteOpenHelper run onCreate on a fresh file (build eight tables, then
 * insertDefaultData) or onUpgrade after a version change (drop everything, then onCreate).
 * saveAppItems and loadAppItems are a matched pair: save rewrites TAB_APP_INFO and TAB_APP_FOLDER
 * from a list, and load rebuilds that list in the same order. The other methods read or clear one
 * table each through the shared connection.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvaria.latestlauncher.utils.MyApplication;

import app.category.AppInfo;
import app.color.AppListLoader;
import app.color.ConcatThree;
import app.icons.Preferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * SQLiteOpenHelper subclass whose onCreate and onUpgrade define and reset the schema. The
 * constructor forces both callbacks to run at once by opening the writable connection, so any
 * needed create or upgrade step has already run by the time the constructor returns.
 */
public class LauncherDatabase extends SQLiteOpenHelper {

    /**
     * Database file name handed to SQLiteOpenHelper, which resolves it under the app's database
     * directory. A different name means a new empty file that onCreate creates and seeds, while
     * the old file stays where it is.
     */
    private static final String DB_NAME = "com_alvaria_latestlauncher.db";
    /**
     * Schema version that SQLiteOpenHelper compares with the one stored in the file. Raising it
     * makes the next open call onUpgrade, which here drops every table and reseeds, so saved
     * tiles, folders, hidden and locked apps and notes are lost. Lowering it below the stored
     * value reaches the default onDowngrade, which throws.
     */
    private static final int CURRENT_DB_VERSION = 172;

    /**
     * Shared helper, built by the first getInstance call and reused after that. It is public and
     * not final, so assigning it replaces the connection that every later getInstance caller
     * receives.
     */
    public static LauncherDatabase instance;
    /**
     * Writable connection opened once in the constructor and used by every query and write method
     * here. onCreate, onUpgrade and insertDefaultData use the database passed to them instead,
     * because they run inside getWritableDatabase before this field has been assigned.
     */
    public final SQLiteDatabase database;

    /**
     * Passing a null CursorFactory makes queries return the default SQLiteCursor.
     */
    public LauncherDatabase(Context context) {
        super(context, DB_NAME, null, CURRENT_DB_VERSION);
        // getWritableDatabase opens or creates the file. If the stored version differs from
        // CURRENT_DB_VERSION, it runs onCreate or onUpgrade before returning, so the one-time
        // setup, including the seed inserts, happens here on whichever thread constructs the
        // helper. If the file cannot be opened, the exception propagates out of the constructor.
        database = getWritableDatabase();
    }

    /**
     * Returns the shared helper, building it on first use from MyApplication.instance. That static
     * must already hold a Context when the first call arrives, because the constructor needs it to
     * open the file.
     */
    public static LauncherDatabase getInstance() {
        // Only the first call pays for opening the file and for any create or upgrade work; later
        // calls just return the stored reference.
        if (instance == null) {
            instance = new LauncherDatabase(MyApplication.instance);
        }
        return instance;
    }

    /**
     * Removes every TAB_APP_FOLDER row with the given id, which is the folder's contents. The
     * folder tile itself lives in TAB_APP_INFO and is not touched, so a later loadAppItems returns
     * that tile with a null item list.
     */
    public void deleteFolder(String folderId) {
        // The id is bound through the argument array, not written into the SQL text, so quotes
        // inside it need no escaping. A null id binds NULL, and because a comparison with NULL is
        // never true, nothing is deleted.
        database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID = ?", new Object[]{folderId});
    }

    /**
     * Seeds a freshly created schema with fixed rows: 40 TAB_WALLPAPER rows numbered 1 to 40, 200
     * TAB_QUOTES rows numbered 1 to 200 with author and text, and three TABLE_WIDGET rows. It
     * writes to the database passed in, because onCreate calls it before the field is set, and it
     * runs inside the transaction SQLiteOpenHelper opens around onCreate. None of these tables has
     * a unique key on the seeded numbers, so calling it again on a populated file appends a second
     * full set.
     */
    public final void insertDefaultData(SQLiteDatabase database) {
        // Wallpaper rows go in four per SqlBatch.runAll call. WALLPAPER_NO holds the number and
        // IS_WALLPAPER_LOCKED starts as the text NO for all 40. SEQ_NO is left to AUTOINCREMENT,
        // so on a newly created table it counts 1 to 40 alongside WALLPAPER_NO.
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        SqlBatch.runAll(
                database,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');", "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");

        // Quote rows follow, again four per call, with QUOTES_SEQ set explicitly from 1 to 200 in
        // order. QUOTES_SEQ is a plain Integer column, not a key, so nothing stops two rows
        // sharing a number; keeping the numbers contiguous depends only on these literals.
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");

        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");

        // The batches from here cover numbers 101 to 200. On a fresh database each number from 1
        // to 200 matches exactly one row, and the table holds 200 rows in all.
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");
        SqlBatch.runAll(
                database,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");

        // Three widget rows pair a widget id with a style id, and COL_WIDGET_SNO becomes 1 to 3
        // through AUTOINCREMENT on a new table. The ids and style ids are stored exactly as
        // written, so any lookup must use the same strings, including letter case. These three use
        // execSQL directly instead of SqlBatch.
        database.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('CALENDER','CALENDER2');");
        database.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('WEATHER','WEATHER2');");
        database.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('BATTERY','BATTERY2');");
    }

    /**
     * Rebuilds the tile list that saveAppItems stored. TAB_APP_INFO rows come back in ICON_NO
     * order, and saveAppItems writes ICON_NO as the list index, so the order survives a save and
     * load. Each FOLDER row triggers a second query on TAB_APP_FOLDER for its contents, which
     * become that entry's item list.
     */
    public List<AppInfo> loadAppItems(Context context) {
        // Column order matters because the loop reads values by position: index 0 is ICON_NO, 1
        // APP_NAME, 2 PACKAGE_NAME, 3 COL_ACTIVITY_NAME, 4 TILE_TYPE and 5 FOLDER_ID. Reordering
        // this array without changing the getInt and getString indexes mixes up the fields.
        String[] str = new String[]{"ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"};
        // distinct=true folds rows that are identical in all six columns into one. There is no
        // selection, so every row of TAB_APP_INFO is read.
        Cursor cur = database.query(true, "TAB_APP_INFO", str, null, null, null, null,
                "ICON_NO ASC", null);

        // An empty table yields null, not an empty list, so callers must check for null. This is
        // also what a layout that was never saved looks like, because onCreate creates
        // TAB_APP_INFO without seeding it.
        if (cur.getCount() == 0) {
            return null;
        } else {
            List<AppInfo> list = new ArrayList<AppInfo>();
            String[] str1;
            Cursor cur1;
            // getCount was already checked to be nonzero, so moveToFirst lands on a row. The loop
            // then reads and advances until isAfterLast.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                // Values are read by position as laid out in the column array. For a NULL cell
                // getString returns null, so packValue, activity and folderId can be null when the
                // stored cell is NULL.
                int id = cur.getInt(0);
                String appName = cur.getString(1);
                String packValue = cur.getString(2);
                String activity = cur.getString(3);
                String cellType = cur.getString(4);
                String folderId = cur.getString(5);
                AppInfo appInfo = null;
                // Only the exact TILE_TYPE strings FOLDER and ICON are recognised, compared
                // case-sensitively. A row whose TILE_TYPE is NULL makes this equals call throw
                // NullPointerException.
                if (cellType.equals("FOLDER")) {
                    str1 = new String[]{"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"};
                    // The folder's contents are selected in SEQ_NO order. ConcatThree.concat
                    // receives the prefix FOLDER_ID= ', the folder id and a closing quote, and its
                    // result is used as the WHERE clause with no selection arguments.
                    // distinct=true again folds identical rows.
                    cur1 = database.query(true, "TAB_APP_FOLDER", str1, ConcatThree.concat("FOLDER_ID= '", folderId, "'"), null, null, null,
                            "SEQ_NO ASC", null);
                    // A folder tile with no stored contents still appears in the result, with
                    // empty package and activity and a null item list rather than an empty one.
                    // saveAppItems writes no TAB_APP_FOLDER rows for an empty folder, so an empty
                    // folder reloads this way.
                    if (cur1.getCount() == 0) {
                        appInfo = new AppInfo(id, appName, "", "", cellType, folderId, null);
                    } else {
                        List<AppInfo> folderList = new ArrayList<AppInfo>();
                        cur1.moveToFirst();
                        while (!cur1.isAfterLast()) {
                            // Only rows saved under this folder's id are found here. Each comes
                            // back as an ICON entry carrying that id and no nested items, and
                            // SEQ_NO order reproduces the order in which saveAppItems numbered the
                            // children.
                            int id1 = cur1.getInt(0);
                            String appName1 = cur1.getString(1);
                            String packValue1 = cur1.getString(2);
                            String activity1 = cur1.getString(3);
                            folderList.add(new AppInfo(id1, appName1, packValue1, activity1, "ICON", folderId, null));
                            cur1.moveToNext();
                        }
                        // The folder entry keeps its own ICON_NO, name and FOLDER_ID, but its
                        // package and activity are set to empty strings rather than the stored
                        // values.
                        appInfo = new AppInfo(id, appName, "", "", cellType, folderId, folderList);
                        cur1.close();
                    }
                } else if (cellType.equals("ICON")) {
                    appInfo = new AppInfo(id, appName, packValue, activity, cellType, null, null);
                }
                // Any other TILE_TYPE value leaves appInfo null, and that null is still added. The
                // list can therefore hold null entries at the positions of such rows.
                list.add(appInfo);
                cur.moveToNext();
            }
            cur.close();
            return list;
        }
    }

    /**
     * Collects hidden apps from TAB_HIDDEN_APPS as strings of the form activity##package, with the
     * activity first even though the package column is queried first. For package p.q and activity
     * p.q.Main the entry is p.q.Main##p.q. It returns null when the table is empty, unlike
     * getLockedApps, so callers must handle both null and a populated set.
     */
    public HashSet<String> getHiddenApps() {
        HashSet<String> hiddenNames = new HashSet<>();
        String[] str = new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
        // distinct=true together with the set means a package and activity pair stored more than
        // once yields one entry. The name and sequence columns of the table are not read.
        Cursor cur = database.query(true, "TAB_HIDDEN_APPS", str, null, null, null, null, null, null);
        if (cur.getCount() == 0) {
            cur.close();
            return null;
        } else {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String str1 = cur.getString(0);
                String str2 = cur.getString(1);
                // A null cell is appended by Java string concatenation as the text null. For
                // example, a NULL activity with package p.q gives null##p.q.
                hiddenNames.add(str2 + "##" + str1);
                cur.moveToNext();
            }
            cur.close();
            return hiddenNames;
        }
    }

    /**
     * Does the same read as getHiddenApps but over TAB_LOCKED_APPS and its COL_ALL_APPS columns,
     * producing activity##package keys. This method returns an empty set, never null, when no app
     * is locked, so callers can iterate the result directly.
     */
    public HashSet<String> getLockedApps() {
        HashSet<String> hiddenNames = new HashSet<>();
        String[] str = new String[]{"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
        Cursor cur = database.query(true, "TAB_LOCKED_APPS", str, null, null, null, null, null, null);
        // The cursor is closed on this early path too, before the empty set is returned.
        if (cur.getCount() == 0) {
            cur.close();
            return hiddenNames;
        } else {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String str1 = cur.getString(0);
                String str2 = cur.getString(1);
                // Keys use the same activity##package order as getHiddenApps, so a key built for
                // one set can be looked up in the other.
                hiddenNames.add(str2 + "##" + str1);
                cur.moveToNext();
            }
            cur.close();
            return hiddenNames;
        }
    }

    /**
     * Replaces the stored layout with the given list. Both layout tables are emptied first. One
     * multi-row INSERT is then built for TAB_APP_INFO with ICON_NO set to each entry's list index,
     * while each non-empty FOLDER entry gets its own multi-row INSERT into TAB_APP_FOLDER that
     * runs immediately. The TAB_APP_INFO insert runs after the loop, and AppListLoader.load then
     * receives the same list and prefs.
     */
    public void saveAppItems(List<AppInfo> list, Context context, Preferences prefs) {
        // Deleting first makes this a full replace, not a merge. Entries missing from the list
        // disappear, and ICON_NO values restart at 0 with no gaps.
        database.execSQL("delete from TAB_APP_INFO");
        database.execSQL("delete from TAB_APP_FOLDER");
        StringBuilder query = new StringBuilder();
        // Header of the multi-row form INSERT ... VALUES (...),(...). Each pass of the loop
        // appends one parenthesised row in the column order listed here.
        query.append("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");

        for (int ind = 0; ind < list.size(); ind++) {
            // DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles any quote
            // inside it. An app named Tom's Tool becomes 'Tom''s Tool', which can be placed
            // directly into the SQL text.
            String appName = DatabaseUtils.sqlEscapeString(list.get(ind).appName);
            String packValue = DatabaseUtils.sqlEscapeString(list.get(ind).packageName);
            String activity = DatabaseUtils.sqlEscapeString(list.get(ind).activityName);
            String tileType = DatabaseUtils.sqlEscapeString(list.get(ind).type);
            // A null folderId is stored as the empty string '', not as NULL; loadAppItems does not
            // read FOLDER_ID back for ICON rows.
            String folderId = DatabaseUtils.sqlEscapeString(list.get(ind).folderId == null ? "" : list.get(ind).folderId);

            // Row layout: index 2, app Mail, package p.q, activity p.q.Main, type ICON and no
            // folder give the text (2 , 'Mail' , 'p.q', 'p.q.Main' , 'ICON' , ''). ICON_NO is the
            // bare int; every other value is an escaped literal.
            query.append("(").append(ind).append(" , ")
                    .append(appName).append(" , ")
                    .append(packValue).append(", ")
                    .append(activity).append(" , ")
                    .append(tileType).append(" , ")
                    .append(folderId).append(")");

            // The last row ends with a semicolon and every earlier row with a comma and a newline,
            // so the whole list becomes a single statement.
            if (ind == list.size() - 1) {
                query.append(";");
            } else {
                query.append(",\n");
            }
            // Folder contents are written only for FOLDER entries whose item list is non-null and
            // non-empty. Every other entry, an empty folder included, stores just its TAB_APP_INFO
            // row. An entry with a null type makes this equals call throw before anything below
            // runs.
            if (list.get(ind).type.equals("FOLDER") && list.get(ind).folderItems != null && !list.get(ind).folderItems.isEmpty()) {
                List<AppInfo> folderItems = list.get(ind).folderItems;
                // query1 gathers the value rows for this folder, and query2 puts the INSERT header
                // in front of them, so each folder issues one statement.
                StringBuilder query2 = new StringBuilder();
                StringBuilder query1 = new StringBuilder();
                for (int folderInd = 0; folderInd < folderItems.size(); folderInd++) {
                    // Each child row is stored under the child's own folderId, not the parent
                    // entry's. loadAppItems finds children by the parent's FOLDER_ID, so a child
                    // must carry its folder's id to be read back with that folder.
                    String itemFolderId = DatabaseUtils.sqlEscapeString(folderItems.get(folderInd).folderId);
                    String appName1 = DatabaseUtils.sqlEscapeString(folderItems.get(folderInd).appName);
                    String packValue1 = DatabaseUtils.sqlEscapeString(folderItems.get(folderInd).packageName);
                    String activity1 = DatabaseUtils.sqlEscapeString(folderItems.get(folderInd).activityName);
                    // Child rows follow the order FOLDER_ID, SEQ_NO, APP_NAME, PACKAGE_NAME,
                    // COL_ACTIVITY_NAME, with SEQ_NO set to the child's index in the folder. The
                    // second item of folder f1, named Maps, gives
                    // ('f1',1,'Maps','p.m','p.m.Main').
                    query1.append("(")
                            .append(itemFolderId).append(",")
                            .append(folderInd).append(",")
                            .append(appName1).append(",")
                            .append(packValue1).append(",")
                            .append(activity1).append(")");
                    // The same terminator rule as the tile rows applies: a semicolon after the
                    // last child, a comma and newline after every earlier one.
                    if (folderInd == folderItems.size() - 1) {
                        query1.append(";");
                    } else {
                        query1.append(",\n");
                    }
                }
                // The column list here has to match the value order built in query1, because the
                // VALUES rows carry no names.
                query2.append("INSERT INTO ")
                        .append("TAB_APP_FOLDER").append("(")
                        .append("FOLDER_ID").append(",")
                        .append("SEQ_NO").append(",")
                        .append("APP_NAME").append(",")
                        .append("PACKAGE_NAME").append(",")
                        .append("COL_ACTIVITY_NAME").append(")")
                        .append(" VALUES ")
                        .append(query1);
                // Each folder's insert runs inside the loop, before the TAB_APP_INFO insert at the
                // end. The tables declare no foreign key, so this order does not change what gets
                // stored.
                database.execSQL(query2.toString());
            }
        }
        // A single INSERT writes all tiles, once the loop has already written the contents of
        // every folder.
        database.execSQL(query.toString());
        // AppListLoader.load is reached only if every execSQL above succeeded, since an SQL error
        // throws SQLException out of this method first.
        AppListLoader.load(list, prefs);
    }

    /**
     * Empties TAB_HIDDEN_APPS. After this, getHiddenApps returns null, not an empty set, until a
     * hidden app is stored again.
     */
    public void clearHiddenApps() {
        database.execSQL("delete from TAB_HIDDEN_APPS");
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction it manages when the file has no schema yet.
     * It creates the eight tables, then seeds them through insertDefaultData. The parameter
     * shadows the database field, which is still unassigned here because the constructor's
     * getWritableDatabase call is what leads to this method.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Every statement, the seed inserts included, sits in one try block. The first failing
        // statement skips all the ones after it. The catch prints the message to standard output
        // instead of rethrowing, so getWritableDatabase still returns normally.
        try {
            Log.i("create sql tables: ", "create");
            // Column types are written as VARCHAR2(n) and Integer. SQLite gives any type
            // containing CHAR TEXT affinity and ignores the length, so the 200 and 400 limits are
            // not enforced. TAB_APP_INFO has no primary key, so ICON_NO values are distinct only
            // because saveAppItems numbers rows by list index.
            database.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));");
            // The hidden-app and locked-app tables have the same shape: an AUTOINCREMENT sequence
            // key, a name column, and package and activity columns. getHiddenApps and
            // getLockedApps read only the package and activity columns.
            database.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");

            // TAB_APP_FOLDER links to TAB_APP_INFO only through matching FOLDER_ID text. No key or
            // constraint ties them together, so deleteFolder and saveAppItems maintain the link by
            // hand.
            database.execSQL("CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            database.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            // TAB_WALLPAPER, TAB_QUOTES and TABLE_WIDGET receive seed rows from insertDefaultData.
            // TAB_NOTES starts empty, and none of the methods here reads any of these four tables
            // back.
            database.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            database.execSQL("CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );");
            // QUOTES_DATA is declared with 400, but because SQLite does not enforce the length, a
            // longer quote is stored in full.
            database.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            database.execSQL("CREATE TABLE [TABLE_WIDGET] ([COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_WIDGET_ID] VARCHAR2(200),[COL_WIDGET_STYLE_ID] VARCHAR2(200));");
            // Seeding has to come after all CREATE TABLE statements, since it inserts into
            // TAB_WALLPAPER, TAB_QUOTES and TABLE_WIDGET.
            insertDefaultData(database);
        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }
    }

    /**
     * Runs whenever the stored version is lower than CURRENT_DB_VERSION, whatever the two numbers
     * are. No data is migrated: every table is dropped and onCreate rebuilds and reseeds from
     * scratch, so tiles, folders, hidden and locked apps and notes are all reset.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // DROP TABLE IF EXISTS lets this run on files that lack some of these tables. Dropping a
        // table also removes its AUTOINCREMENT counter, so reseeded sequence columns start at 1
        // again. TAB_THEME is dropped too, although onCreate does not create it.
        SqlBatch.runAll(database,
                "DROP TABLE IF EXISTS TAB_APP_INFO",
                "DROP TABLE IF EXISTS TAB_HIDDEN_APPS",
                "DROP TABLE IF EXISTS TAB_APP_FOLDER",
                "DROP TABLE IF EXISTS TAB_WALLPAPER");
        SqlBatch.runAll(database,
                "DROP TABLE IF EXISTS TAB_NOTES",
                "DROP TABLE IF EXISTS TAB_QUOTES",
                "DROP TABLE IF EXISTS TAB_LOCKED_APPS",
                "DROP TABLE IF EXISTS TAB_THEME");
        database.execSQL("DROP TABLE IF EXISTS TABLE_WIDGET");
        // onCreate must come after every drop, because its CREATE TABLE statements have no IF NOT
        // EXISTS and would fail on a table that still exists. Any such failure would be caught and
        // printed inside onCreate.
        onCreate(database);
    }
}
