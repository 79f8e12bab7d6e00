// SKELETON
class AdWatcher {
}
