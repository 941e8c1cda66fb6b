/*
 * Plain JVM checks, without Robolectric, of the helpers the scan and the catalogue use. They cover
 * media type by extension and path, YouTube ids, karaoke genre detection, sort keys, the cover
 * lookup, karaoke file-name parsing, code formatting and the name sort.
 */
package com.em.tkmusicandroid.data

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the scan, the karaoke catalogue and the lists rest on. */
class DataRulesTest {
    @Test fun mediaRules() {
        assertEquals("mp3", MediaRules.extensionOf("Song.MP3"))
        assertEquals("AUDIO", MediaRules.mediaTypeFor("wma"))
        // An unknown extension counts as video, not as an error.
        assertEquals("VIDEO", MediaRules.mediaTypeFor("xyz"))
        assertTrue(MediaRules.isKaraoke("/sd/KARAOKE_TK/x/a.mp4"))
        // Only the https form is taken as YouTube; the http one is rejected.
        assertFalse(MediaRules.isYoutube("http://www.youtube.com/watch?v=a"))
        assertEquals("abc", MediaRules.youtubeId("https://www.youtube.com/watch?v=abc&t=5"))
        // A link without a v parameter has no id.
        assertNull(MediaRules.youtubeId("https://www.youtube.com/watch?t=5"))
        assertTrue(MediaRules.ehGeneroKaraoke("Karaokê Nacional", ""))
        // Blank arguments give false; the same name in different case gives true.
        assertFalse(MediaRules.ehGeneroKaraoke("", " "))
        assertTrue(MediaRules.ehGeneroKaraoke("Sertanejo", "SERTANEJO"))
        // Sort keys drop accents and are upper-cased.
        assertEquals("ACAO", MediaRules.chaveOrdenacao("Ação"))
        val dir = kotlin.io.path.createTempDirectory().toFile()
        // Capa.jpg is chosen over folder.png, and "._x.mp3" is not media despite its extension.
        listOf("folder.png", "Capa.jpg", "._x.mp3", "a.mp3").forEach { File(dir, it).writeText("") }
        assertTrue(MediaRules.findCover(dir)!!.endsWith("Capa.jpg"))
        assertEquals(listOf("a.mp3"), dir.listFiles()!!.filter { MediaRules.isMedia(it) }.map { it.name })
    }

    @Test fun karaokeNames() {
        assertEquals("Autor" to "Musica", KaraokeNomeParser.parse("Autor - Musica.mp4"))
        // An en dash also splits, and hyphens inside the title stay.
        assertEquals("Zeca" to "Pa-ra-tudo", KaraokeNomeParser.parse("Zeca – Pa-ra-tudo.mp4"))
        assertEquals("Autor" to "Musica", KaraokeNomeParser.parse("Autor__Musica.mp4"))
        // A leading dash with nothing before it leaves the artist empty, and the whole name minus
        // its extension becomes the title.
        assertEquals("" to "- Musica", KaraokeNomeParser.parse("- Musica.mp4"))
        assertEquals("" to "", KaraokeNomeParser.parse(".mp4"))
        // Codes are zero-padded to four digits.
        assertEquals("0042", KaraokeNomeParser.formatar(42))
    }

    @Test fun sortByName() {
        // Accents and case don't come before the letters, so the order is abc, Ábd, ABE; on a full
        // tie, as in the next line, upper case goes first.
        assertEquals(listOf("abc", "Ábd", "ABE"), ordenarPorNome(listOf("ABE", "Ábd", "abc")) { it })
        assertEquals(listOf("B", "b"), ordenarPorNome(listOf("b", "B")) { it })
    }
}
