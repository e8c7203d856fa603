package O;

/**
 * One row of the duplicatelog table: a path and when it was first stored.
 */
public class DuplicateLog {

    /**
     * Tests expect one row per path, trimmed to the 500 newest by insert_time.
     */
    public static final String CREATE_TABLE =
            "create table if not exists duplicatelog (_id integer primary key autoincrement, path text, insert_time integer)";

    public String path;
    public long insertTime;
}
