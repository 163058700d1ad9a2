/*
 * Implements the readInfo DAO against a RoomDatabase. An insertion adapter writes rows inside one
 * transaction, and getAll maps every cursor row back into a ReadInfo object. The adapter is built
 * once in the constructor and reused by every insert call. Each read acquires its own pooled query
 * and releases it afterwards.
 */
package app.db.readinfo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drabetro.client.data.model.ReadInfo;

import java.util.ArrayList;
import java.util.List;

public final class ReadInfoDaoImpl implements ReadInfoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ReadInfo> __insertionAdapterOfReadInfo;

    public ReadInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Holds the insert SQL and how one entity is bound; insert(...) runs the statement once
        // per element.
        this.__insertionAdapterOfReadInfo = new EntityInsertionAdapter<ReadInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, so the database chooses the id
                // for new rows; OR ABORT makes a conflicting row throw.
                return "INSERT OR ABORT INTO `readInfo` (`id`,`contentId`,`contentType`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadInfo value) {
                // Bind positions 1 to 3 follow the column order in the SQL above, and null strings
                // must go through bindNull.
                stmt.bindLong(1, value.id);
                if (value.contentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.contentId);
                }
                if (value.contentType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.contentType);
                }
            }
        };
    }

    @Override
    public void insert(final ReadInfo... readInfo) {
        __db.assertNotSuspendingTransaction();
        // All elements share one transaction: if any row throws, endTransaction runs without
        // setTransactionSuccessful and none of the batch is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReadInfo.insert(readInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ReadInfo> getAll() {
        final String _sql = "select * from readInfo";
        // The query has zero bind arguments; release() in the finally block returns the pooled
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a table missing one of them throws here rather
            // than reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<ReadInfo> _result = new ArrayList<ReadInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReadInfo _item;
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                // id is not a constructor argument, so it is set after the object is built.
                _item = new ReadInfo(_tmpContentId, _tmpContentType);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanup steps run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
