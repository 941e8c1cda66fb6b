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

/**
 * Its only state is the database and the insert adapter, both set once in the constructor; every
 * query string is local to the method that uses it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogoKaraokeDao_Impl implements CatalogoKaraokeDao {
  // Database that every operation runs against; the suspending calls get their connections from
  // it, and the flows watch it for writes to catalogo_karaoke.
  private final RoomDatabase __db;

  // Statement builder and binder for inserts, shared by inserir and inserirTodos so both write the
  // same eleven columns in the same order.
  private final EntityInsertAdapter<CatalogoKaraokeEntity> __insertAdapterOfCatalogoKaraokeEntity;

  public CatalogoKaraokeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once here and reused: createQuery supplies the SQL, and bind fills the
    // placeholders from one entity for each row written.
    this.__insertAdapterOfCatalogoKaraokeEntity = new EntityInsertAdapter<CatalogoKaraokeEntity>() {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key or unique constraint
        // replace that row instead of failing. nullif(?, 0) turns an id of 0 into NULL, so an
        // entity built with id 0 is not stored under key 0. The eleven placeholders match bind
        // indexes 1 to 11 below, so adding a column means changing both lists together.
        return "INSERT OR REPLACE INTO `catalogo_karaoke` (`id`,`codigo`,`path`,`trackId`,`albumName`,`nomeArquivo`,`artista`,`titulo`,`ativo`,`dataCadastro`,`dataAtualizacao`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity; each index must line up with the column list in createQuery, from
      // id at 1 and codigo at 2 through dataAtualizacao at 11.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CatalogoKaraokeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCodigo());
        // Nullable text fields get an explicit bindNull, so a missing path becomes SQL NULL rather
        // than text; the same pattern repeats for albumName, nomeArquivo, artista and titulo.
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        statement.bindLong(4, entity.getTrackId());
        if (entity.getAlbumName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAlbumName());
        }
        if (entity.getNomeArquivo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getNomeArquivo());
        }
        if (entity.getArtista() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getArtista());
        }
        if (entity.getTitulo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTitulo());
        }
        // ativo is stored as the number 1 for true and 0 for false, and the readers below turn any
        // nonzero value back into true.
        final int _tmp = entity.getAtivo() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Both timestamps are bound as plain longs with no conversion, in whatever unit the caller
        // supplies.
        statement.bindLong(10, entity.getDataCadastro());
        statement.bindLong(11, entity.getDataAtualizacao());
      }
    };
  }

  // Runs the insert on a writable connection inside a transaction (the false and true flags) and
  // completes with the row id SQLite reports for the row just written. When OR REPLACE first
  // removes a conflicting row, that id belongs to the replacement row.
  @Override
  public Object inserir(final CatalogoKaraokeEntity item,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfCatalogoKaraokeEntity.insertAndReturnId(_connection, item);
    }, $completion);
  }

  // Inserts the whole list inside one transaction, so an exception partway through leaves none of
  // this call's rows committed; an empty list binds nothing and still completes with Unit.
  @Override
  public Object inserirTodos(final List<CatalogoKaraokeEntity> itens,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCatalogoKaraokeEntity.insert(_connection, itens);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Completes with the first active row whose codigo matches, or null when none does; an inactive
  // row is never returned even when its code matches.
  @Override
  public Object porCodigo(final long codigo, final Continuation<? super CatalogoKaraokeEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that if several active rows share a codigo, SQLite decides
    // which one comes back.
    final String _sql = "SELECT * FROM catalogo_karaoke WHERE codigo = ? AND ativo = 1 LIMIT 1";
    // The true and false flags ask for a read-only connection without a transaction, which is
    // enough for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, codigo);
        // Column positions are looked up by name once, before stepping, so the column order of
        // SELECT * does not matter; a missing column throws instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final CatalogoKaraokeEntity _result;
        // step() is called once: true means a row is ready to read, and false means nothing
        // matched, so the result stays null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          // ativo is read as a number and any nonzero value counts as true; a stored 1 or 2 both
          // give true, and only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _result = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, stepping or
        // building the entity throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Unlike the other paged reads, listar includes inactive rows, and the Flow emits a freshly
  // queried page after writes to catalogo_karaoke.
  @Override
  public Flow<List<CatalogoKaraokeEntity>> listar(final int limite, final int offset) {
    // Pages follow ascending codigo. With limite 20 and offset 40 the flow emits the 41st to 60th
    // rows, and fewer or none past the end of the table. SQLite treats a negative limite as no
    // upper bound.
    final String _sql = "SELECT * FROM catalogo_karaoke ORDER BY codigo ASC LIMIT ? OFFSET ?";
    // The table-name array is what the flow watches: a write to catalogo_karaoke through this
    // database reruns this block, so each emission is a new list.
    return FlowUtil.createFlow(__db, false, new String[] {"catalogo_karaoke"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limite);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final List<CatalogoKaraokeEntity> _result = new ArrayList<CatalogoKaraokeEntity>();
        // Each step() moves to the next row and the loop stops when the rows run out, so an empty
        // page yields an empty list, never null.
        while (_stmt.step()) {
          final CatalogoKaraokeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _item = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot, suspending form of listar that keeps only ativo = 1 rows, so offsets count active
  // rows only: deactivating a row moves every later row one place earlier on the following pages.
  @Override
  public Object listarPaginaAtivos(final int limite, final int offset,
      final Continuation<? super List<CatalogoKaraokeEntity>> $completion) {
    final String _sql = "SELECT * FROM catalogo_karaoke WHERE ativo = 1 ORDER BY codigo ASC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limite);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final List<CatalogoKaraokeEntity> _result = new ArrayList<CatalogoKaraokeEntity>();
        while (_stmt.step()) {
          final CatalogoKaraokeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _item = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Searches active rows for q as a substring of the code, artist, title or file name, and emits
  // an updated page each time the table changes.
  @Override
  public Flow<List<CatalogoKaraokeEntity>> buscar(final String q, final int limite,
      final int offset) {
    // codigo is cast to text so its digits match anywhere; q "12" matches codes 12, 120 and 5120.
    // The text columns are compared after UPPER on both sides, so "rock" matches "Rock" for ASCII
    // letters. A row whose artista, titulo or nomeArquivo is NULL can still match through another
    // column. An empty q makes each pattern '%%', which matches every active row. The characters %
    // and _ inside q keep their LIKE wildcard meaning.
    final String _sql = "SELECT * FROM catalogo_karaoke WHERE ativo = 1 AND (CAST(codigo AS TEXT) LIKE '%' || ? || '%' OR UPPER(artista) LIKE '%' || UPPER(?) || '%' OR UPPER(titulo) LIKE '%' || UPPER(?) || '%' OR UPPER(nomeArquivo) LIKE '%' || UPPER(?) || '%') ORDER BY codigo ASC LIMIT ? OFFSET ?";
    return FlowUtil.createFlow(__db, false, new String[] {"catalogo_karaoke"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same q fills four placeholders, one for each OR branch, in the order they appear in
        // the SQL. A null q is bound as NULL, which makes every concatenated pattern NULL, so no
        // row matches and the list is empty.
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        _argIndex = 2;
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        _argIndex = 3;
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
        // limite and offset come after the four search placeholders, at positions 5 and 6; paging
        // applies after filtering, in ascending codigo order.
        _argIndex = 5;
        _stmt.bindLong(_argIndex, limite);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final List<CatalogoKaraokeEntity> _result = new ArrayList<CatalogoKaraokeEntity>();
        while (_stmt.step()) {
          final CatalogoKaraokeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _item = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot form of buscar: the same SQL and binding rules, run once on a read-only connection
  // and returned as a list instead of a Flow.
  @Override
  public Object buscarPagina(final String q, final int limite, final int offset,
      final Continuation<? super List<CatalogoKaraokeEntity>> $completion) {
    final String _sql = "SELECT * FROM catalogo_karaoke WHERE ativo = 1 AND (CAST(codigo AS TEXT) LIKE '%' || ? || '%' OR UPPER(artista) LIKE '%' || UPPER(?) || '%' OR UPPER(titulo) LIKE '%' || UPPER(?) || '%' OR UPPER(nomeArquivo) LIKE '%' || UPPER(?) || '%') ORDER BY codigo ASC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        _argIndex = 2;
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        _argIndex = 3;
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
        _argIndex = 5;
        _stmt.bindLong(_argIndex, limite);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final List<CatalogoKaraokeEntity> _result = new ArrayList<CatalogoKaraokeEntity>();
        while (_stmt.step()) {
          final CatalogoKaraokeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _item = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the number of active rows, then a new count after each write to catalogo_karaoke,
  // including inserts, desativar and reativar.
  @Override
  public Flow<Integer> contarAtivos() {
    final String _sql = "SELECT COUNT(*) FROM catalogo_karaoke WHERE ativo = 1";
    return FlowUtil.createFlow(__db, false, new String[] {"catalogo_karaoke"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // COUNT(*) always yields one row, so an empty table or one with no active rows reads
            // as 0 here; the long result is narrowed to int.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads the same active-row count once instead of watching it.
  @Override
  public Object contarAtivosAgora(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM catalogo_karaoke WHERE ativo = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads every row, active or not, with no ORDER BY, so the list comes in whatever order SQLite
  // returns, and the whole table is held in memory at once.
  @Override
  public Object todos(final Continuation<? super List<CatalogoKaraokeEntity>> $completion) {
    final String _sql = "SELECT * FROM catalogo_karaoke";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfNomeArquivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nomeArquivo");
        final int _columnIndexOfArtista = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artista");
        final int _columnIndexOfTitulo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titulo");
        final int _columnIndexOfAtivo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ativo");
        final int _columnIndexOfDataCadastro = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataCadastro");
        final int _columnIndexOfDataAtualizacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataAtualizacao");
        final List<CatalogoKaraokeEntity> _result = new ArrayList<CatalogoKaraokeEntity>();
        while (_stmt.step()) {
          final CatalogoKaraokeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpCodigo;
          _tmpCodigo = _stmt.getLong(_columnIndexOfCodigo);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpTrackId;
          _tmpTrackId = _stmt.getLong(_columnIndexOfTrackId);
          final String _tmpAlbumName;
          if (_stmt.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          }
          final String _tmpNomeArquivo;
          if (_stmt.isNull(_columnIndexOfNomeArquivo)) {
            _tmpNomeArquivo = null;
          } else {
            _tmpNomeArquivo = _stmt.getText(_columnIndexOfNomeArquivo);
          }
          final String _tmpArtista;
          if (_stmt.isNull(_columnIndexOfArtista)) {
            _tmpArtista = null;
          } else {
            _tmpArtista = _stmt.getText(_columnIndexOfArtista);
          }
          final String _tmpTitulo;
          if (_stmt.isNull(_columnIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.getText(_columnIndexOfTitulo);
          }
          final boolean _tmpAtivo;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAtivo));
          _tmpAtivo = _tmp != 0;
          final long _tmpDataCadastro;
          _tmpDataCadastro = _stmt.getLong(_columnIndexOfDataCadastro);
          final long _tmpDataAtualizacao;
          _tmpDataAtualizacao = _stmt.getLong(_columnIndexOfDataAtualizacao);
          _item = new CatalogoKaraokeEntity(_tmpId,_tmpCodigo,_tmpPath,_tmpTrackId,_tmpAlbumName,_tmpNomeArquivo,_tmpArtista,_tmpTitulo,_tmpAtivo,_tmpDataCadastro,_tmpDataAtualizacao);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Completes with the highest codigo over all rows, inactive ones included.
  @Override
  public Object maxCodigo(final Continuation<? super Long> $completion) {
    // COALESCE turns the NULL that MAX gives on an empty table into 0, so an empty catalogue
    // yields 0; with codes 3, 7 and 5 the result is 7.
    final String _sql = "SELECT COALESCE(MAX(codigo), 0) FROM catalogo_karaoke";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Overwrites the metadata columns of the row with this id and sets dataAtualizacao to agora;
  // codigo, path, ativo and dataCadastro are left unchanged. A null string argument clears that
  // column to NULL rather than keeping the old value, and an id that matches no row changes
  // nothing and raises no error.
  @Override
  public Object atualizarMeta(final long id, final long trackId, final String albumName,
      final String nomeArquivo, final String artista, final String titulo, final long agora,
      final Continuation<? super Unit> $completion) {
    // Writes run on a writable connection inside a transaction, which is what the false and true
    // flags request.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The placeholder order differs from the parameter order: artista is bound at 3, titulo at 4
      // and nomeArquivo at 5, so reordering the SET list means moving the matching bind calls as
      // well.
      final String _sql = "UPDATE catalogo_karaoke SET trackId = ?, albumName = ?, artista = ?, titulo = ?, nomeArquivo = ?, dataAtualizacao = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, trackId);
        _argIndex = 2;
        if (albumName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, albumName);
        }
        _argIndex = 3;
        if (artista == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, artista);
        }
        _argIndex = 4;
        if (titulo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, titulo);
        }
        _argIndex = 5;
        if (nomeArquivo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, nomeArquivo);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, agora);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, id);
        // An UPDATE returns no rows, so a single step() runs it to completion and its return value
        // is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object desativar(final long id, final long agora,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE catalogo_karaoke SET ativo = 0, dataAtualizacao = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agora);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Undoes desativar by setting ativo back to 1 with a new dataAtualizacao, so every ativo = 1
  // query sees the row again; an unknown id changes nothing.
  @Override
  public Object reativar(final long id, final long agora,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE catalogo_karaoke SET ativo = 1, dataAtualizacao = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agora);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every entity field is a long, boolean or String that the binding
  // code above handles directly, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
