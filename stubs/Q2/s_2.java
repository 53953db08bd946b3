// Stands in for Media3's AnalyticsListener under its obfuscated name Q2.s_2 (only named as a type).
package Q2;

public interface s_2 {
}
