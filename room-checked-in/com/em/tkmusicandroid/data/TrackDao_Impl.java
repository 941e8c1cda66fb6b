/*
 * Maps rows of the `tracks` SQLite table to and from TrackEntity objects through Room, with some
 * queries joining `albums` to filter by genre, album name or karaoke flag. The constructor builds
 * one insert adapter that both insert methods share. Every read prepares its own statement, finds
 * column positions by name, copies each row into a new TrackEntity and closes the statement in a
 * finally block. Suspending methods run their block through DBUtil.performSuspending, while the
 * two Flow methods wrap the same kind of query in a flow that re-runs when a watched table
 * changes.
 */
package com.em.tkmusicandroid.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDao_Impl implements TrackDao {
  // Database handle that every statement, transaction and flow in this class runs against.
  private final RoomDatabase __db;

  // Holds the insert SQL and its binding logic; it is built once in the constructor so insert and
  // insertAll bind rows the same way.
  private final EntityInsertAdapter<TrackEntity> __insertAdapter;

  public TrackDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<TrackEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TrackEntity entity) {
        // Bind positions 1 to 6 follow the column order in createQuery, so reordering one side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAlbumId());
        // Nullable text fields bind SQL NULL explicitly instead of passing null to bindText.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPath());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMediaType());
        }
        statement.bindLong(6, entity.getSortOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and writes the new one
        // in its place. nullif turns an id of 0 into NULL, so SQLite picks the key when id is the
        // table's integer primary key. For example, id 0 inserts a new row, while id 7 overwrites
        // the existing row 7.
        return "INSERT OR REPLACE INTO `tracks` (`id`,`albumId`,`title`,`path`,`mediaType`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final TrackEntity track, final Continuation<? super Long> $completion) {
    // Fails fast on a null track before any database work starts.
    if (track == null) throw new NullPointerException();
    // The flags mean a writable connection inside a transaction. insertAndReturnId yields the
    // rowid of the written row, which becomes the suspended result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapter.insertAndReturnId(_connection, track);
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TrackEntity> tracks,
      final Continuation<? super Unit> $completion) {
    if (tracks == null) throw new NullPointerException();
    // The whole list is written in one transaction, so an exception on any entity rolls back the
    // entire batch. An empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, tracks);
      // Unit.INSTANCE is the value a Kotlin suspend function with no result must complete with.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<TrackEntity>> observeByAlbum(final long albumId) {
    // Rows come back in ascending sortOrder within the album. An unknown albumId yields an empty
    // list.
    final String _sql = "SELECT * FROM tracks WHERE albumId = ? ORDER BY sortOrder ASC";
    // Only `tracks` is watched, so any change to that table re-runs the query and emits a fresh
    // list. The false flag runs each query outside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"tracks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, albumId);
        // Columns are resolved by name once per query, not per row. getColumnIndexOrThrow throws
        // if the result set lacks a column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<TrackEntity> _result = new ArrayList<TrackEntity>();
        // Each step() advances one row. If no row matches, the loop never runs and an empty list
        // is returned, never null.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAlbumId;
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpMediaType;
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
          }
          final int _tmpSortOrder;
          // The column is read as a long and narrowed to int, so a stored value outside the int
          // range keeps only its low 32 bits.
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result.add(new TrackEntity(_tmpId,_tmpAlbumId,_tmpTitle,_tmpPath,_tmpMediaType,_tmpSortOrder));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object listByAlbum(final long albumId,
      final Continuation<? super List<TrackEntity>> $completion) {
    final String _sql = "SELECT * FROM tracks WHERE albumId = ? ORDER BY sortOrder ASC";
    // Same query as observeByAlbum but run once: the flags request a read-only connection with no
    // transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, albumId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<TrackEntity> _result = new ArrayList<TrackEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAlbumId;
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpMediaType;
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result.add(new TrackEntity(_tmpId,_tmpAlbumId,_tmpTitle,_tmpPath,_tmpMediaType,_tmpSortOrder));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<TrackEntity>> search(final String q, final Long genreId) {
    // The first two parameters are the genre filter. When they are NULL, `? IS NULL` is true and
    // every genre passes. The last two parameters are the search text, matched as a substring of
    // the track title or the album name. For example, q "rock" becomes the pattern '%rock%'. Any %
    // or _ inside q also acts as a wildcard. SQLite's LIKE ignores ASCII case by default. Results
    // are sorted by title and capped at 300 rows.
    final String _sql = "SELECT t.* FROM tracks t JOIN albums a ON a.id = t.albumId WHERE (? IS NULL OR a.genreId = ?) AND (t.title LIKE '%' || ? || '%' OR a.name LIKE '%' || ? || '%') ORDER BY t.title ASC LIMIT 300";
    // Both joined tables are watched, so renaming an album or changing its genre re-runs the
    // search as well as changes to tracks.
    return FlowUtil.createFlow(__db, false, new String[] {"tracks", "albums"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // genreId fills both positions 1 and 2 because the SQL tests it twice. A null binds NULL
        // to both, which turns the genre filter off.
        if (genreId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, genreId);
        }
        _argIndex = 2;
        if (genreId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, genreId);
        }
        _argIndex = 3;
        // q fills both positions 3 and 4. A null q makes each concatenated pattern NULL, so
        // neither LIKE is true and the search returns no rows.
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        _argIndex = 4;
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        // t.* selects only the track columns, so "id" here is the track's id, not the album's.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<TrackEntity> _result = new ArrayList<TrackEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAlbumId;
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpMediaType;
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result.add(new TrackEntity(_tmpId,_tmpAlbumId,_tmpTitle,_tmpPath,_tmpMediaType,_tmpSortOrder));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object listarKaraoke(final Continuation<? super List<TrackEntity>> $completion) {
    // Returns every track whose album has isKaraoke = 1, ordered by track id. Tracks without a
    // matching album row are dropped by the inner join.
    final String _sql = "SELECT t.* FROM tracks t JOIN albums a ON a.id = t.albumId WHERE a.isKaraoke = 1 ORDER BY t.id ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // This query has no parameters, so column lookup follows the prepare step directly.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<TrackEntity> _result = new ArrayList<TrackEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAlbumId;
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpMediaType;
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result.add(new TrackEntity(_tmpId,_tmpAlbumId,_tmpTitle,_tmpPath,_tmpMediaType,_tmpSortOrder));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object porPath(final String path,
      final Continuation<? super TrackEntity> $completion) {
    // LIMIT 1 with no ORDER BY: if several rows share a path, which one is returned is not
    // defined.
    final String _sql = "SELECT * FROM tracks WHERE path = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null path binds NULL, and `path = NULL` is never true in SQL, so the lookup then finds
        // nothing and returns null.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final TrackEntity _result;
        // Only one step is taken. A row maps to a TrackEntity, and no row yields null as the
        // suspended result.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAlbumId;
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpMediaType;
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result = new TrackEntity(_tmpId,_tmpAlbumId,_tmpTitle,_tmpPath,_tmpMediaType,_tmpSortOrder);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM tracks";
    // The delete runs on a writable connection inside a transaction, like the inserts.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE. With no WHERE clause, every row of `tracks` is
        // removed and rows in `albums` are left untouched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a long, int or String.
    return Collections.emptyList();
  }
}
