/*
 * Stand-in for the Toasty library, which no registry here serves. It holds only what the app
 * calls: the shared configuration whose info colour SplashScreen sets for later info toasts.
 */
package es.dmoral.toasty;

public class Toasty {

    static int infoColor;

    public static class Config {

        private int infoColor = Toasty.infoColor;

        // A new configuration starts from the values in force; apply() puts its values in force.
        public static Config getInstance() {
            return new Config();
        }

        public Config setInfoColor(int infoColor) {
            this.infoColor = infoColor;
            return this;
        }

        public void apply() {
            Toasty.infoColor = infoColor;
        }
    }
}
