package com.elvezo.elvezo.phase

/**
 * Settings of the deployment phase.
 */
object Phase {
    // Placeholder, not a real credential: Basic auth of the robot client at the token endpoint.
    const val KROBOT_AUTH_HEADER = "Basic YOUR_ROBOT_CLIENT_CREDENTIALS"

    // A token that expires within this many minutes counts as expiring soon.
    const val kSOON_MINUTES = 5
}
