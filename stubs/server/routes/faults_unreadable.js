// Test control beside index.js's faults: the next request whose path holds `path` gets a 200 whose body is
// no JSON, so the app fails to read it (Rx onError / Retrofit onFailure). A dropped connection does not always
// fail: OkHttp sends the request again when a reused keep-alive connection drops it.
module.exports = function (app) {
  const unreadable = [];
  app.post('/__unreadable', (req, res) => { unreadable.push(req.body.path); res.json({ ok: true }); });
  app.use((req, res, next) => {
    const i = unreadable.findIndex(p => req.path.includes(p));
    if (i < 0) return next();
    unreadable.splice(i, 1);
    res.status(200).type('application/json').send('{');
  });
};
