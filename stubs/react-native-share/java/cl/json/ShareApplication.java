// Stand-in for react-native-share's ShareApplication (an npm module's Android code, not served on Maven):
// the application names the FileProvider authority shared files go through. Implemented by MainApplication.
package cl.json;

public interface ShareApplication {
    String getFileProviderAuthority();
}
