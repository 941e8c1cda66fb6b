/*
 * Drives the data layer end to end against a Room database built on the Robolectric application
 * context, with the catalogue repository sharing that one database. Most tests first write a small
 * music tree of one-byte files into a temporary folder and scan it. They then read back genres,
 * albums, tracks, queue rows or karaoke codes through flows, taking each flow's first value. The
 * startup checker runs against the settings store's root path, and the credits store runs on the
 * main looper's virtual clock. The database is closed after every test.
 */
package com.em.tkmusicandroid.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data layer's jobs, through the real Room database, repository and stores. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataJobsTest {
    /**
     * Each test gets a fresh folder, so a scan sees only the files that test wrote; JUnit deletes
     * the folder afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test method, so every test opens its own database, and
     * close() shuts it.
     */
    private val db = AppDatabase.build(ctx)
    private val repo = CatalogRepository(db)

    @After fun close() = db.close()

    /**
     * Creates any missing parent folders, then writes a single byte; calling it again with the
     * same path just rewrites that file.
     */
    private fun file(path: String) = File(tmp.root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

    /** Rock/Classicos (2 songs + cover), Pop/Hits (a video), Karaoke_TK/Sertanejo (a karaoke video). */
    private fun musicTree(): File {
        // Mixed-case names let the test check that track order ignores case: "A song" must come
        // before "b song".
        file("musica/Rock/Classicos/b song.mp3"); file("musica/Rock/Classicos/A song.wav")
        // Neither capa.jpg nor notas.txt counts as a track, which keeps the tree at 4 tracks.
        file("musica/Rock/Classicos/capa.jpg"); file("musica/Rock/Classicos/notas.txt")
        file("musica/Pop/Hits/clip.mp4")
        file("musica/Karaoke_TK/Sertanejo/Autor - Musica.mp4")
        // The returned folder is the scan root: genre folders sit directly under it, with album
        // folders under those.
        return File(tmp.root, "musica")
    }

    @Test fun scanThenBrowse() = runBlocking {
        val r = repo.scan(musicTree().path)
        // 3 albums (Classicos, Hits, Sertanejo) and 4 tracks: the two songs, clip.mp4 and the
        // karaoke video.
        assertEquals(3, r.albums); assertEquals(4, r.tracks)
        val genres = repo.genres.first()
        // Names come back upper-cased, and Karaoke_TK is listed as KARAOKÊ after POP and ROCK, so
        // genres[1] is ROCK and genres[2] is the karaoke genre.
        assertEquals(listOf("POP", "ROCK", "KARAOKÊ"), genres.map { it.name })
        val rock = repo.albums(genres[1].id).first().single()
        assertEquals("CLASSICOS", rock.name)
        assertTrue(rock.coverPath!!.endsWith("capa.jpg"))
        val tracks = repo.tracks(rock.id).first()
        assertEquals(listOf("A song", "b song"), tracks.map { it.title })
        assertEquals("AUDIO", tracks[0].mediaType)
        val karaoke = repo.albums(genres[2].id).first().single()
        // An album under the karaoke folder gets the " (KARAOKÊ)" suffix and the isKaraoke flag.
        assertEquals("SERTANEJO (KARAOKÊ)", karaoke.name); assertTrue(karaoke.isKaraoke)
        // The lower-case query still finds "Autor - Musica", so search ignores case here.
        assertEquals(listOf("Autor - Musica"), repo.search("musica").first().map { it.title })
        // A null genre returns albums from every genre: 3 here.
        assertEquals(3, repo.albumsNow(null).size)
        assertTrue(repo.temCatalogo())
        repo.scan(musicTree().path) // scanning again keeps one row for each genre
        // The whole list, ids included, must equal the one read before the second scan.
        assertEquals(genres, repo.genres.first())
    }

    @Test fun startupFindsTheRootFolder() = runBlocking {
        // Passing this ties the checker's coroutines to the runBlocking scope, and runBlocking
        // returns only once those children finish.
        val checker = CatalogStartupChecker(SettingsStore(ctx).apply { rootPath = tmp.root.path }, this)
        checker.iniciar()
        // Waits up to 5 s for a state other than Checking; the temporary root exists, so the test
        // expects Found with its path.
        val state = withTimeout(5_000) { checker.state.first { it !is CatalogStartupState.Checking } }
        assertEquals(CatalogStartupState.Found(tmp.root.path), state)
    }

    @Test fun genres() = runBlocking {
        val root = musicTree()
        // A folder that does not exist gives null and no genre.
        assertNull(AddGenreFromFolderScan(repo)(File(tmp.root, "nada").path, "x"))
        // The folder name is stored upper-cased, as the look-up by "CLASSIC ROCK" shows.
        AddGenreFromFolderScan(repo)(File(root, "Rock").path, "classic rock")!!
        val g = repo.genreByName("CLASSIC ROCK")!!
        // Pop's single album, Hits, joins the same genre, which then holds 2 albums together with
        // Classicos.
        assertEquals(1, AddAlbumsFromFolderScan(repo)(File(root, "Pop").path, g.id)!!.albums)
        assertEquals(2, repo.genresWithCount.first().single().albumCount)
        // addGenre returns the new genre's id, and sort orders run 0, 1 in creation order.
        val vazio = repo.addGenre(" baladas ")
        assertEquals(listOf(0, 1), repo.genres.first().map { it.sortOrder })
        // A rename keeps the case it is given ("Lentas"), unlike names taken from folders.
        repo.renameGenre(vazio, "Lentas"); repo.setGenreAtivo(vazio, false)
        assertEquals("Lentas", repo.genres.first()[1].name); assertEquals(false, repo.genres.first()[1].ativo)
        // With g's id and the text "hit", the only album returned is HITS.
        val achados = repo.buscarAlbunsParaGenero(g.id, "hit").first()
        assertEquals(listOf("HITS"), achados.map { it.name })
        // The count returned is the number of albums moved: 1.
        assertEquals(1, repo.moverAlbunsParaGenero(achados.map { it.id }, vazio))
        assertEquals(listOf("HITS"), repo.albums(vazio).first().map { it.name })
        // After the genre holding HITS is deleted, only CLASSIC ROCK is listed.
        repo.deleteGenre(vazio)
        assertEquals(listOf("CLASSIC ROCK"), repo.genres.first().map { it.name })
    }

    @Test fun queue() = runBlocking {
        repo.scan(musicTree().path)
        val (a, b) = repo.tracks(repo.allAlbums.first().first { it.name == "CLASSICOS" }.id).first()
        // enqueue returns the item's queue position: 1, then 2.
        assertEquals(1, repo.enqueue("", a, false, null))
        assertEquals(2, repo.enqueue("X", b, false, null))
        // Queueing a track that is already in the queue throws when the third argument is false;
        // with true, the same track is accepted at position 3.
        try { repo.enqueue("", a, false, null); fail() } catch (_: IllegalStateException) {}
        assertEquals(3, repo.enqueue("", a, true, null))
        val fila = repo.queue.first()
        // An empty album name falls back to the track's own album, while a given name ("X") is
        // kept.
        assertEquals("CLASSICOS", fila[0].albumName); assertEquals("X", fila[1].albumName)
        // Removing one row by entity and one by id leaves only the third.
        repo.removeFromQueue(fila[0]); repo.removeFromQueueById(fila[1].id)
        assertEquals(1, repo.queueCount())
        repo.clearQueue()
        assertNull(repo.queueHead())
    }

    @Test fun karaokeCatalogue() = runBlocking {
        val root = musicTree()
        // The underscore name yields the title Cantor, as the key check below expects.
        file("musica/Karaoke_TK/Sertanejo/Outro_Cantor.mp4")
        val kar = CatalogoKaraokeRepository(db, ctx)
        repo.scan(root.path)
        // The first sync gives codes to both karaoke tracks: 2 new.
        assertEquals(2, kar.sincronizar { _, _ -> }.novos)
        val cod = kar.listarPagina().associate { it.titulo to it.codigo }
        assertEquals(setOf("Musica", "Cantor"), cod.keys)
        // A code resolves back to its entry, and the artist is the part before " - ".
        assertEquals("Autor", kar.porCodigo(cod.getValue("Musica"))!!.artista)
        val sumido = File(root, "Karaoke_TK/Sertanejo/Outro_Cantor.mp4")
        sumido.delete(); repo.scan(root.path)
        // Once the file is gone and the tree is rescanned, the sync deactivates the entry, and its
        // code no longer resolves.
        assertEquals(1, kar.sincronizar { _, _ -> }.desativados)
        assertNull(kar.porCodigo(cod.getValue("Cantor")))
        file("musica/Karaoke_TK/Sertanejo/Outro_Cantor.mp4"); repo.scan(root.path)
        // Restoring the file reactivates the old entry, and the next assertion checks that it
        // keeps its earlier code.
        assertEquals(1, kar.sincronizar { _, _ -> }.reativados)
        assertEquals(cod.getValue("Cantor"), kar.buscarPagina("cantor").single().codigo)
        // Limit 1 at offset 1 returns the second entry, which is Cantor's.
        assertEquals(listOf(cod.getValue("Cantor")), kar.listarPagina(limite = 1, offset = 1).map { it.codigo })
    }

    @Test fun credits() {
        val c = CreditsStore(ctx)
        c.tocarSomCreditos = false
        c.inserirPulso()
        // The pulse is credited only as the main looper's clock advances; after 2 s of virtual
        // time the count is 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, c.snapshot.value.numCreditos)
        // A video whose path contains Karaoke_TK costs creditoKaraoke credits, so consuming it
        // takes the count from 2 to 0.
        c.creditoKaraoke = 2
        val karaoke = "/m/Karaoke_TK/a.mp4"
        assertEquals(2, c.creditCostFor("VIDEO", karaoke))
        assertTrue(c.consumeFor("VIDEO", karaoke))
        // With 0 credits left, audio can be neither checked nor consumed.
        assertEquals(false, c.canConsume("AUDIO", "/m/a.mp3"))
        assertEquals(false, c.consumeFor("AUDIO", "/m/a.mp3"))
        // devolverCreditos adds credits back: 0 + 1 = 1.
        c.devolverCreditos(1)
        assertEquals(1, c.snapshot.value.numCreditos)
        // In free mode the karaoke consume succeeds and the count is still 1 right after.
        c.setModoLivre(true)
        assertTrue(c.consumeFor("VIDEO", karaoke)); c.inserirPulso()
        assertEquals(1, c.snapshot.value.numCreditos)
    }
}
