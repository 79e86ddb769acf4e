package resources;

// Marks the package where the game's data, art and sounds are found
public class Marker {
}
