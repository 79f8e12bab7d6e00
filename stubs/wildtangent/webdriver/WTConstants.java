// Stand-in for the WildTangent Web Driver: its constants interface (the project names none of them).
package wildtangent.webdriver;

public interface WTConstants {
}
