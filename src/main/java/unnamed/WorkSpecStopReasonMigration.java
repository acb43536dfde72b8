/*
 * Room migration from schema version 18 to 19 that adds a non-null integer stop_reason column to
 * WorkSpec.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class WorkSpecStopReasonMigration extends Migration {
    public WorkSpecStopReasonMigration() {
        super(18, 19);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // Existing rows get -256 from the DEFAULT clause, which NOT NULL needs when adding a
        // column.
        SQLite.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }
}
