/*
 * Declares no members; it serves as the bound on speechbank context type parameters.
 */
package lotr.curuquesta;

public interface SpeechbankContextProvider {
}
