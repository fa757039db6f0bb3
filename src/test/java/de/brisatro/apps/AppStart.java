package de.brisatro.apps;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, its host here: `mvn test -Dtest=AppStart`. It starts the
 * launcher's screen as the launcher does, follows it to the next screen and prints that screen.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("de.brisatro.apps");
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = await(AppTest::nextStarted);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Reached " + screen.getClass().getSimpleName() + " with the title \"" + screen.getTitle() + "\"");
    }
}
