package lotr.curuquesta;

/**
 * The context a speechbank element is checked against, for a kind of context provider.
 */
public class SpeechbankContext<C extends SpeechbankContextProvider> {
}
