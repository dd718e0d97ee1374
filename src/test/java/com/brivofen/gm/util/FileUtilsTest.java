/*
 * Tests FileUtils against real files in a temporary folder, the app's assets, a LoopbackServer for
 * remote reads, and Robolectric's external-storage state. Depending on the method, a failure shows
 * as an empty string, null or false rather than as an exception.
 */
package com.brivofen.gm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsAndListsTheAppsAssets() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The asset must exist and contain that appID; a missing asset reads as "".
        assertTrue(FileUtils.getFromAssets("developer_config.properties", activity).contains("appID=3114782"));
        assertEquals("", FileUtils.getFromAssets("missing.txt", activity));
        // An empty path lists the asset root.
        assertTrue(FileUtils.getNamesFromAssets("", activity).contains("developer_config.properties"));
    }

    @Test
    public void fetchesRemoteFilesFromALoopbackServer() throws Exception {
        File target = new File(folder.getRoot(), "remote.txt");
        File missing = new File(folder.getRoot(), "missing.txt");
        try (LoopbackServer server = new LoopbackServer()) {
            assertTrue(FileUtils.writeFileFromRemote(target.getPath(), server.url("/text")));
            // A 404 writes nothing; after the server closes, the test checks that the missing file
            // was never created.
            assertFalse(FileUtils.writeFileFromRemote(missing.getPath(), server.url("/missing")));
            // readRemoteFile joins lines with "\n" and adds none at the end, while doGet ends
            // every line with "\r\n". Both give null on a 404.
            assertEquals("a\nb", FileUtils.readRemoteFile(server.url("/text")));
            assertNull(FileUtils.readRemoteFile(server.url("/missing")));
            assertEquals("a\r\nb\r\n", FileUtils.doGet(server.url("/text")));
            assertNull(FileUtils.doGet(server.url("/missing")));
        }
        assertEquals("a\nb", new String(Files.readAllBytes(target.toPath())));
        assertFalse(missing.exists());
    }

    @Test
    public void savesAndReadsALocalFileWhenStorageIsMounted() {
        String path = new File(folder.getRoot(), "info.txt").getPath();
        // saveInfo2File writes only when external storage is reported as mounted, even though the
        // path is inside the temporary folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(FileUtils.saveInfo2File(path, "x"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Non-ASCII text must round-trip, so writing and reading have to use the same charset.
        assertTrue(FileUtils.saveInfo2File(path, "游戏 info"));
        assertEquals("游戏 info", FileUtils.readSdcardFile(path));
        // A missing local file reads as "", not null.
        assertEquals("", FileUtils.readSdcardFile(path + ".missing"));
    }

    @Test
    public void sumsTheSizesInsideZips() throws Exception {
        File first = zip("first.zip", 3, 5);
        File second = zip("second.zip", 10);
        // The entries' uncompressed sizes are summed, 3 + 5 = 8. The list is summed per file, 8 +
        // 10 = 18, and a file that is not a zip counts as 0.
        assertEquals(8, FileUtils.getZipSize(first.getPath()));
        assertEquals(18, FileUtils.getZipFileListSize(new ArrayList<>(Arrays.asList(first, second))));
        assertEquals(0, FileUtils.getZipSize(folder.newFile("not.zip").getPath()));
    }

    private File zip(String name, int... sizes) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < sizes.length; i++) {
                out.putNextEntry(new ZipEntry("entry" + i));
                // Entries hold zero bytes, since only their lengths matter.
                out.write(new byte[sizes[i]]);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void mkDirMakesTheParentsToo() {
        File dir = new File(folder.getRoot(), "a/b/c");
        // One call creates all three missing levels of directories.
        FileUtils.mkDir(dir.getPath());
        assertTrue(dir.isDirectory());
    }
}
