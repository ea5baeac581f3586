/*
 * Launches permion0, the screen the manifest names as launcher, against remote config parameters
 * read from the properties file named by the system property remoteconfig.file, which
 * FirebaseRemoteConfig.fetch loads. Tests write that file, launch, then check the ids stored in
 * les_ids_permion and that permion1 is started. A file that can't be read makes fetch fail, which
 * should stop the launch until the retry button is pressed.
 */
package com.talrator.media.twospark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetServer() {
        // Without the property, fetch falls back to stubs/remote-config.properties, so a later
        // test would not see this one's file.
        System.clearProperty("remoteconfig.file");
    }

    private void serverAt(File file) {
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /**
     * Writes bann_spack2=ca-banner and inter1_spack2 to inter6_spack2 set to ca-inter1 to
     * ca-inter6, the keys whose values the fetched test expects in les_ids_permion.
     */
    private File server() throws IOException {
        File file = folder.newFile();
        try (Writer out = new FileWriter(file)) {
            out.write("bann_spack2=ca-banner\n");
            for (int i = 1; i <= 6; i++) {
                out.write("inter" + i + "_spack2=ca-inter" + i + "\n");
            }
        }
        return file;
    }

    private permion0 launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(permion0.class.getName(), launcher.getComponent().getClassName());
        permion0 screen = Robolectric.buildActivity(permion0.class, launcher).setup().get();
        // Idling runs the completion listener that Task posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void assertOpened(Class<?> expected, permion0 screen) {
        assertEquals(expected.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fetchedIdsAreStoredAndPermion1Opens() throws IOException {
        serverAt(server());
        permion0 screen = launch();
        assertEquals("ca-banner", les_ids_permion.bperm_id);
        assertEquals(Arrays.asList("ca-inter1", "ca-inter2", "ca-inter3", "ca-inter4", "ca-inter5", "ca-inter6"),
                Arrays.asList(les_ids_permion.inperm_1, les_ids_permion.inperm_2, les_ids_permion.inperm_3,
                        les_ids_permion.inperm_4, les_ids_permion.inperm_5, les_ids_permion.inperm_6));
        assertOpened(permion1.class, screen);
    }

    @Test
    public void launchingSixTimesWithinAnHourStillOpensPermion1() throws IOException {
        serverAt(server());
        for (int i = 0; i < 6; i++) {
            assertOpened(permion1.class, launch());
        }
    }

    @Test
    public void unreachableServerOffersARetryThatOpensPermion1() throws IOException {
        // The file is never created, so FileInputStream throws and fetch returns an unsuccessful
        // Task.
        serverAt(new File(folder.getRoot(), "missing"));
        permion0 screen = launch();
        assertNull(shadowOf(screen).getNextStartedActivity());
        View retry = screen.findViewById(R.id.connection);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("Please connect to the Internet!", ShadowToast.getTextOfLatestToast());

        // A failed fetch leaves fetchedAt unset, so the retry asks the server again and now reads
        // this file.
        serverAt(server());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(permion1.class, screen);
    }
}
