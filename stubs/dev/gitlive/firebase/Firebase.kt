// Stand-in for GitLive's Firebase KMP SDK entry point (dev.gitlive:firebase-app): there is no
// Firebase project here. The app reaches its services through this object.
package dev.gitlive.firebase

object Firebase
