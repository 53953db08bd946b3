// Stands in for Firebase Messaging's TopicsSubscriber under its obfuscated name B_2: what a topic
// (un)subscription continues with; the topic calls go to FirebaseMessaging's stand-in.
package com.google.firebase.messaging

class B_2
