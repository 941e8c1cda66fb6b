/*
 * Declares the Room database at schema version 4 with five entity tables and exposes one DAO per
 * table. build opens tkmusic.db on the application context and upgrades older files from version
 * 1, 2 or 3 by chaining the registered migrations in order. Any version change with no registered
 * path makes Room drop and recreate every table, losing the data.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * With exportSchema false, no schema file is written at build time, so any entity change needs a
 * version bump and a hand-written Migration.
 */
@Database(
    entities = [
        GenreEntity::class,
        AlbumEntity::class,
        TrackEntity::class,
        QueueEntity::class,
        CatalogoKaraokeEntity::class
    ],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun genreDao(): GenreDao
    abstract fun albumDao(): AlbumDao
    abstract fun trackDao(): TrackDao
    abstract fun queueDao(): QueueDao
    abstract fun catalogoKaraokeDao(): CatalogoKaraokeDao

    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // DEFAULT 1 is needed because SQLite can only add a NOT NULL column when it has a
                // non-null default; every existing genre ends up with ativo = 1.
                db.execSQL("ALTER TABLE genres ADD COLUMN ativo INTEGER NOT NULL DEFAULT 1")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Column names, types and nullability must match CatalogoKaraokeEntity exactly,
                // because Room checks the migrated table against the entity and fails when they
                // differ.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS catalogo_karaoke (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "codigo INTEGER NOT NULL, " +
                        "path TEXT NOT NULL, " +
                        "trackId INTEGER NOT NULL, " +
                        "albumName TEXT NOT NULL, " +
                        "nomeArquivo TEXT NOT NULL, " +
                        "artista TEXT NOT NULL, " +
                        "titulo TEXT NOT NULL, " +
                        "ativo INTEGER NOT NULL, " +
                        "dataCadastro INTEGER NOT NULL, " +
                        "dataAtualizacao INTEGER NOT NULL)"
                )
                // Index names follow Room's index_table_column pattern, which Room's check
                // compares with the entity's declared indices; codigo and path are unique, so
                // inserting a second row with either value fails.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_catalogo_karaoke_codigo ON catalogo_karaoke (codigo)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_catalogo_karaoke_path ON catalogo_karaoke (path)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_catalogo_karaoke_artista ON catalogo_karaoke (artista)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_catalogo_karaoke_titulo ON catalogo_karaoke (titulo)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_catalogo_karaoke_ativo ON catalogo_karaoke (ativo)")
            }
        }

        /** Ordem da fila dada pelo usuário (QueueEntity.position / explicitOrder). */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Every existing queue row gets position 0 and explicitOrder 0.
                db.execSQL("ALTER TABLE queue_items ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE queue_items ADD COLUMN explicitOrder INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "tkmusic.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .fallbackToDestructiveMigration()
                .build()
    }
}
