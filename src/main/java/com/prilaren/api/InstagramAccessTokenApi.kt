package com.prilaren.api

/**
 * Retrofit interface for Instagram's token endpoint (api.instagram.com), built by
 * InstagramApiFactory.buildAccessTokenApi. The app calls none of its endpoints: the short-lived
 * token is exchanged by the app's own server (connectInstagram).
 */
interface InstagramAccessTokenApi
