/*
 * Stand-in for Amazon GameCircle (a sign-in and game service, not served by any registry): the client.
 */
package com.amazon.ags.api;

/**
 * This class has no members, unlike GameCircle's client, which has initialize and the leaderboard
 * and achievement clients.
 */
public class AmazonGamesClient {
}
