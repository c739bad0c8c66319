/*
 * Value object that describes an app: its package name, version name, build version, the current
 * process and the list of the app's processes. The device manufacturer is not stored. Instead
 * equals, hashCode and toString read Build.MANUFACTURER on every call. So it shows up in the text
 * and the hash, but it is the same for any two instances in one process.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
   public final String packageName;
   public final String versionName;
   public final String appBuildVersion;
   public final ProcessDetails currentProcessDetails;
   public final ArrayList appProcessDetails;

   public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
      this.packageName = packageName;
      this.versionName = versionName;
      this.appBuildVersion = appBuildVersion;
      this.currentProcessDetails = currentProcessDetails;
      this.appProcessDetails = appProcessDetails;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AndroidApplicationInfo) {
            // packageName, currentProcessDetails and appProcessDetails are compared by calling
            // equals on this instance's values, so they must be non-null. The two version strings
            // are compared through ValueUtils.areEqual.
            AndroidApplicationInfo info = (AndroidApplicationInfo)other;
            // The device manufacturer is read from Build on both sides, so it always matches
            if (this.packageName.equals(info.packageName) && ValueUtils.areEqual(this.versionName, info.versionName) && ValueUtils.areEqual(this.appBuildVersion, info.appBuildVersion) && ValueUtils.areEqual(Build.MANUFACTURER, Build.MANUFACTURER) && this.currentProcessDetails.equals(info.currentProcessDetails) && this.appProcessDetails.equals(info.appProcessDetails)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int packageHash = this.packageName.hashCode();
      // The hash starts from the package name's hash times 31 and folds in versionName,
      // appBuildVersion and the manufacturer with 31 each time. It then adds the process details.
      // These are the same values equals checks, so equal instances hash alike.
      int hash = HashCombiner.combineString(HashCombiner.combineString(HashCombiner.combineString(packageHash * 31, 31, this.versionName), 31, this.appBuildVersion), 31, Build.MANUFACTURER);
      // The list's hash depends on element order, just as ArrayList.equals does.
      return this.appProcessDetails.hashCode() + (this.currentProcessDetails.hashCode() + hash) * 31;
   }

   @Override
   public final String toString() {
      String packageName = this.packageName;
      String versionName = this.versionName;
      String appBuildVersion = this.appBuildVersion;
      // This is read at call time, so the text always shows the device the code is running on.
      String deviceManufacturer = Build.MANUFACTURER;
      ProcessDetails currentProcessDetails = this.currentProcessDetails;
      ArrayList appProcessDetails = this.appProcessDetails;
      return "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName + ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + deviceManufacturer + ", currentProcessDetails=" + currentProcessDetails + ", appProcessDetails=" + appProcessDetails + ")";
   }
}
