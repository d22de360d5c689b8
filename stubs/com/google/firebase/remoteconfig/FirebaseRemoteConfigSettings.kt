// Stand-in for Firebase Remote Config's settings, built by remoteConfigSettings { }.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings {
    var minimumFetchIntervalInSeconds = 0L
}
